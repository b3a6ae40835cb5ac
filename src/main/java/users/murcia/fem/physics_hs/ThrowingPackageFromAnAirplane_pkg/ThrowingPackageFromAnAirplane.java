package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.InterpolatorEventSolver;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;
import org.opensourcephysics.numerics.ode_solvers.StateEvent;
import org.opensourcephysics.numerics.ode_solvers.rk.RK4;
import org.opensourcephysics.numerics.ode_solvers.symplectic.VelocityVerletSavvy;
import org.opensourcephysics.tools.ResourceLoader;

public class ThrowingPackageFromAnAirplane extends Model {

	public ThrowingPackageFromAnAirplaneSimulation _simulation = null;
	public ThrowingPackageFromAnAirplaneView _view = null;
	public ThrowingPackageFromAnAirplane _model = this;

/* _static_code_ block */ 
	/** Categorized Help info */
	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;
	public static void _addHtmlPageInfo(final String classKey,
                                           final String localeDescription,
                                           final String title,
                                           final String pageFileName) {
	Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(classKey);
	// The set is created even when the locale below is not recognized, so a key may map to an
	// empty set.
	if (pageSet==null) { pageSet = new HashSet<HtmlPageInfo>(); __htmlPagesMap.put(classKey,pageSet); }
	final LocaleItem locale = LocaleItem.getLocaleItem(localeDescription);
	if (locale!=null) pageSet.add(new HtmlPageInfo(locale,title,pageFileName));
}
/**
 * An exact locale match returns right away. Otherwise the page marked as default is returned, and
 * null is returned when the key has no pages at all.
 */
public static HtmlPageInfo _getHtmlPageClassInfo(final String classKey,final LocaleItem locale) {
	final Set<HtmlPageInfo> pageSet = __htmlPagesMap.get(classKey);
	if (pageSet==null) return null; // no page
	HtmlPageInfo defaultItem = null;
	for (final HtmlPageInfo hpi : pageSet) {
		if (hpi.getLocaleItem().isDefaultItem()) defaultItem = hpi;
		if (hpi.getLocaleItem().equals(locale)) return hpi;
	}
	return defaultItem;
}
public HtmlPageInfo _getHtmlPageInfo(final String key, final LocaleItem locale) {
    return ThrowingPackageFromAnAirplane._getHtmlPageClassInfo(key,locale);
}
public static String _getEjsModel() { return "/users/murcia/fem/physics_hs/ThrowingPackageFromAnAirplane.ejs"; }
public static String _getModelDirectory() { return "users/murcia/fem/physics_hs/"; }
public static Dimension _getEjsAppletDimension() { return new Dimension(775,523); }
public static Set<String> _getEjsResources() { 
	Set<String> resources = new HashSet<String>();
	resources.add("/users/murcia/fem/physics_hs/ThrowingPackageFromAnAirplane/cielo.jpg");//background_image
	resources.add("/users/murcia/fem/physics_hs/ThrowingPackageFromAnAirplane/shot.jpg");//background2_image
	resources.add("/users/murcia/fem/physics_hs/ThrowingPackageFromAnAirplane/paquete.gif");//background2_image1
	resources.add("/users/murcia/fem/physics_hs/ThrowingPackageFromAnAirplane/isla.gif");//background2_image111
	resources.add("/users/murcia/fem/physics_hs/ThrowingPackageFromAnAirplane/hercules.gif");//background2_image11
	return resources; 
}

/**
* Common initialization actions, independently of how the Model is used
* The first argument is not null if this is used as an independent application
*/
public static boolean _common_initialization(String[] _args_) {
	// Process initialization arguments
	String _argLookAndFeel_ = null;
	boolean _argDecorateWindows_ = true;
	if (_args_!=null) {
		for (int iarg=0;iarg<_args_.length;iarg++) {
			if (_args_[iarg].equals("-_lookAndFeel")) _argLookAndFeel_=_args_[++iarg];
			else if (_args_[iarg].equals("-_decorateWindows")) _argDecorateWindows_=true;
			else if (_args_[iarg].equals("-_doNotDecorateWindows")) _argDecorateWindows_=false;
		}
	}
	if (_argLookAndFeel_!=null) OSPRuntime.setLookAndFeel(_argDecorateWindows_,_argLookAndFeel_);
	ResourceLoader.addSearchPath(ThrowingPackageFromAnAirplane._getModelDirectory());
	boolean _ejsLibraryPathDefined_ = false;
	try {
		if ("true".equals(System.getProperty("org.osp.launcher"))) OSPRuntime.setLauncherMode(true);
	} catch (final Exception _exc_) {
	}
	try {
		final String _ejsProperty_ = System.getProperty("osp_ejs");
		if (_ejsProperty_!=null) {
			Simulation.setPathToLibrary("/Users/someuser/Documents/EJS_Workspace/bin/config/");
			_ejsLibraryPathDefined_ = true;
		}
	} catch (final Exception _exc_) {
		_ejsLibraryPathDefined_ = false;
	}
	// A missing or non-numeric "screen" property throws inside the try and is ignored, so the
	// default screen is kept.
	try { // set screen according to system property
		EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
	} catch (final Exception _exc_) {
	}
    // The library path is always set: either here or in the "osp_ejs" branch above.
    if (!_ejsLibraryPathDefined_) Simulation.setPathToLibrary("/Users/someuser/Documents/EJS_Workspace/bin/config/");
    ThrowingPackageFromAnAirplane._addHtmlPageInfo("Throwing a package from an airplane",
                                           "_default_",
                                           "Throwing a package from an airplane",
                                           "./ThrowingPackageFromAnAirplane_Intro_1.html");
	ThrowingPackageFromAnAirplane._addHtmlPageInfo("Throwing a package from an airplane",
                                           "es",
                                           "Lanzamiento de un paquete desde un avi\u00f3n",
                                           "./ThrowingPackageFromAnAirplane_Intro_1_es.html");
    return true;
} // end of _common_initialization()


/** 
* Runs the model as an independent application
*/
public static void main(String[] _args_) {
	if (!_common_initialization(_args_)) {
		if (OSPRuntime.isLauncherMode()) return;
		System.exit(-1);
	}
	new ThrowingPackageFromAnAirplane(_args_);
}

/** 
* This static method creates a new instance of the model and returns
* the component of its main frame.
*/
public static JComponent getModelPane(String[] _args_,final JFrame _container_) {
	if (!_common_initialization(_args_)) return null;
	return (JComponent) new ThrowingPackageFromAnAirplane("mainFrame",_container_,null,null,_args_,true)._getView().getComponent("mainFrame");
}

public ThrowingPackageFromAnAirplane() { 
	this(null,null,null,null,null,false);
}

/**
* Constructor with arguments
*/
public ThrowingPackageFromAnAirplane(String[] _args_) { 
	this(null, null, null, null, _args_,true);
}


/**
* Creates the model and its simulation.
*/
public ThrowingPackageFromAnAirplane(String _windowName_, Frame _anyFrame_, URL _codeBase_, 
		LauncherApplet applet, String[] _args_,
		boolean autoStart) { 
    // Windows stay hidden while the simulation is built and are only allowed to show once
    // arguments have been processed.
    ControlWindow.setKeepHidden(true);
    __theArguments = _args_;
    __theApplet = applet;
    NumberFormat _format_ = NumberFormat.getInstance();
    // The separator is forced to a dot so that numbers display the same way in every locale.
    if (_format_ instanceof DecimalFormat) { // make sure that decimals appear with dot instead of comma 
	DecimalFormatSymbols _symbols_ = ((DecimalFormat)_format_).getDecimalFormatSymbols();
	_symbols_.setDecimalSeparator('.');
	((DecimalFormat)_format_).setDecimalFormatSymbols(_symbols_);
    }
    _simulation = new ThrowingPackageFromAnAirplaneSimulation(this,_windowName_,_anyFrame_,_codeBase_,autoStart);
    _simulation.processArguments(_args_);
    ControlWindow.setKeepHidden(false);
} 
  


public String _getClassEjsModel() { return ThrowingPackageFromAnAirplane._getEjsModel(); }
public Set<String> _getClassEjsResources() { return ThrowingPackageFromAnAirplane._getEjsResources(); }
public String _getClassModelDirectory() { return ThrowingPackageFromAnAirplane._getModelDirectory(); }

public View _getView() { return _view; }

public Simulation _getSimulation() { return _simulation; }

/**
 * Returning 1 means the display refreshes after every model step.
 */
public int _getPreferredStepsPerDisplay() { return 1; }



public void _resetModel() { 
	_isEnabled_evolution1=true; //$NON-NLS-1$
	_isEnabled_evolution1_Event1=true; //$NON-NLS-1$
	_isEnabled_evolution1_Event2=true; //$NON-NLS-1$
	xmax = 1000.0; //$NON-NLS-1$
	xmin = 0.0; //$NON-NLS-1$
	ymax = 500.0; //$NON-NLS-1$
	ymin = 0.0; //$NON-NLS-1$
	xIsland = 800.0; //$NON-NLS-1$
	g = 9.8; //$NON-NLS-1$
	xAirplane = 0.0; //$NON-NLS-1$
	yAirplane = 420.0; //$NON-NLS-1$
	vxAirplane = 50.0; //$NON-NLS-1$
	massPackage = 10.0; //$NON-NLS-1$
	// The package starts at the airplane's position and horizontal speed, with no vertical speed,
	// both on reset and on each throw.
	xPackage = xAirplane; //$NON-NLS-1$
	yPackage = yAirplane; //$NON-NLS-1$
	vxPackage = vxAirplane; //$NON-NLS-1$
	vyPackage = 0.0; //$NON-NLS-1$
	dt = 0.05; //$NON-NLS-1$
	t = 0.0; //$NON-NLS-1$
	tThrow = 0.0; //$NON-NLS-1$
	friction = 1.0; //$NON-NLS-1$
	throwPackage = false; //$NON-NLS-1$
	showTrace = true; //$NON-NLS-1$
	showVyPackage = false; //$NON-NLS-1$
	impact = false; //$NON-NLS-1$
	frictionOn = false; //$NON-NLS-1$
	impactSound = null; //$NON-NLS-1$
	fallSound = null; //$NON-NLS-1$
	message = "";
	
	// A new ODE object replaces the earlier entry under "Evolution" in _privateOdesList and starts
	// with RK4 again.
	_ODEi_evolution1 = new _ODE_evolution1();
} // end of _resetModel() method


	public void _initializeSolvers() {
		for (EjsS_ODE odes : _privateOdesList.values()) odes.initializeSolver();
	}


/**
*  Initializes the solvers
*/
public void _initializeModel() { 


	__shouldBreak=false; //$NON-NLS-1$

	_initializeSolvers();

} // end of _initializeModel() method



	public void _automaticResetSolvers() { _ODEi_evolution1.automaticResetSolver();
	}

	public void _resetSolvers() { _ODEi_evolution1.resetSolver(); 
	}

public void _stepModel() { 
	__shouldBreak=false; //$NON-NLS-1$

	// The evolution is skipped entirely while its page is disabled, so time does not advance.
	if (_isEnabled_evolution1) _ODEi_evolution1.step();

	// end of commands for page 'Evolution'

	if (__shouldBreak) return; //$NON-NLS-1$

} // end of _stepModel() method


public void _updateModel() { 
	__shouldBreak=false; //$NON-NLS-1$

} // end of _updateModel() method

/**
* Frees memory and collects garbage
*/
public void _freeMemory() {
	// After this call _ODEi_evolution1 is null, so any later step or solver reset on this model
	// would throw.
	getSimulation().setEnded();
	_ODEi_evolution1 = null; //$NON-NLS-1$
	System.gc();
} // end of _freeMemory() method


	protected Hashtable<String,EjsS_ODE> _privateOdesList = new Hashtable<String,EjsS_ODE>();

	public EjsS_ODE _getODE(String name) {
		try { return _privateOdesList.get(name); } // will be null if there is no name
		catch (Exception exc) { return null; }
	}

	public InterpolatorEventSolver _getEventSolver(String name) {
		try { return _privateOdesList.get(name).getEventSolver(); } // will be null if there is no name
		catch (Exception exc) { return null; }
	}
	public void _setSolverClass(String name,Class<?> solverClass) { // try to set the solver class
		try { _privateOdesList.get(name).setSolverClass(solverClass); }
		catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
	}
	public String _setSolverClass(String name,String solverClassName) { // try to set the solver class
		if (solverClassName==null) { System.err.println("Null solver class name!"); return null; }
		try { return _privateOdesList.get(name).setSolverClass(solverClassName); }
		catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
		return null;
	}

	public void _method_for_resetButton_action() { _reset();
	}

	public void _method_for_stepButton_action() { _step();
	}

	public void _method_for_twoStatesButton_actionOn() { _play();
	}

	public void _method_for_twoStatesButton_actionOff() { _pause();
	}

	/**
	 * A throw restores the package to the airplane's current state, so the package leaves from
	 * wherever the plane is at that moment.
	 */
	public void _method_for_throwButton_action() { xPackage = xAirplane; //$NON-NLS-1$
	yPackage = yAirplane; //$NON-NLS-1$
	vxPackage = vxAirplane; //$NON-NLS-1$
	vyPackage = 0.0; //$NON-NLS-1$
	tThrow = 0.0; //$NON-NLS-1$
	_view.resetTraces();
	throwPackage = true; //$NON-NLS-1$
	impact = false; //$NON-NLS-1$
	// The clip is stopped before it is played so it restarts from the beginning when a throw
	// happens during a fall.
	if (fallSound != null) fallSound.stop(); //$NON-NLS-1$
	if (fallSound != null) fallSound.play(); //$NON-NLS-1$
	if (impactSound != null) impactSound.stop(); //$NON-NLS-1$
	// Clearing impactSound here means any impact clip has to be assigned again after each throw.
	impactSound = null; //$NON-NLS-1$
	}

	/**
	 * Slow motion only lowers the frame rate, from 20 to 5 frames per second; the dt per step
	 * stays the same.
	 */
	public void _method_for_slowMotion_actionon() { _setFPS(5);
	}

	public void _method_for_slowMotion_actionoff() { _setFPS(20);
	}

	public boolean _method_for_sound_variable() { return _isPlaying();
	}

	/**
	 * This is the horizontal distance still to go before the plane is over the island: 800 m at
	 * the start.
	 */
	public double _method_for_fieldDistance_variable() { return xIsland-xAirplane;
	}

	public double _method_for_background_x() { return (xmin+xmax)/2; //$NON-NLS-1$
	}

	/**
	 * The backdrop is twice the field width and centered on it, so with the defaults it spans -500
	 * to 1500 and covers the panel window at both ends of the flight.
	 */
	public double _method_for_background_sizeX() { return 2*(xmax-xmin); //$NON-NLS-1$
	}

	public double _method_for_background_sizeY() { return ymax-ymin; //$NON-NLS-1$
	}

	public boolean _method_for_packageTrail_visible() { return throwPackage && showTrace;
	}

	public boolean _method_for_vPackage_visible() { return throwPackage && showVyPackage;
	}

	/**
	 * The panel window follows the airplane and is as wide as the field; with the plane at x=0 it
	 * shows -500 to 500.
	 */
	public double _method_for_fromThePlanePanel_minimumX() { return xAirplane-(xmax-xmin)/2;
	}

	public double _method_for_fromThePlanePanel_maximumX() { return xAirplane+(xmax-xmin)/2;
	}

	public double _method_for_background2_x() { return (xmin+xmax)/2; //$NON-NLS-1$
	}

	public double _method_for_background2_sizeX() { return 2*(xmax-xmin); //$NON-NLS-1$
	}

	public double _method_for_background2_sizeY() { return ymax-ymin; //$NON-NLS-1$
	}

	public boolean _method_for_vPackage2_visible() { return throwPackage && showVyPackage;
	}

	public boolean _method_for_packageTrail2_visible() { return throwPackage && showTrace;
	}

													/* "My variables" code block */ 
	public double xmax=1000; //$NON-NLS-1$
	public double xmin=0.0; //$NON-NLS-1$
	public double ymax=500; //$NON-NLS-1$
	public double ymin=0.0; //$NON-NLS-1$
	public double xIsland=800; //$NON-NLS-1$
	public double g=9.80000; //$NON-NLS-1$
	public double xAirplane=0.0; //$NON-NLS-1$
	public double yAirplane=420; //$NON-NLS-1$
	public double vxAirplane=50; //$NON-NLS-1$
	public double massPackage=10; //$NON-NLS-1$
	public double xPackage=xAirplane; //$NON-NLS-1$
	public double yPackage=yAirplane; //$NON-NLS-1$
	public double vxPackage=vxAirplane; //$NON-NLS-1$
	public double vyPackage=0.0; //$NON-NLS-1$
	public double dt=0.05; //$NON-NLS-1$
	public double t=0.0; //$NON-NLS-1$
	public double tThrow=0.0; //$NON-NLS-1$
	public double friction=1; //$NON-NLS-1$
	public boolean throwPackage=false; //$NON-NLS-1$
	public boolean showTrace=true; //$NON-NLS-1$
	public boolean showVyPackage=false; //$NON-NLS-1$
	public boolean impact=false; //$NON-NLS-1$
	public boolean frictionOn=false; //$NON-NLS-1$
	public AudioClip impactSound=null; //$NON-NLS-1$
	public AudioClip fallSound=null; //$NON-NLS-1$

	public String message=""; // for the final message //$NON-NLS-1$

	static {
		__translatorUtil = new TranslatorResourceUtil("users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg.ThrowingPackageFromAnAirplane");
		__translatorUtil.addTranslation("es");
		__htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
	}

													/* "My methods" code block */ 
/**
 * Enables the elements in a page
 */
public void _setPageEnabled(final String _pageName_,final boolean enabled) {
 	boolean _pageFound_ = false;
	if ("Evolution".equals(_pageName_)) { //$NON-NLS-1$
		_pageFound_ = true;
		_isEnabled_evolution1 = enabled;
		// Enabling or disabling the evolution only needs a reinitialization on the next step,
		// because the registered events stay the same.
		_automaticResetSolvers();
	}
	if ("Impact".equals(_pageName_)) { //$NON-NLS-1$
		_pageFound_ = true;
		_isEnabled_evolution1_Event1 = enabled;
		// Event pages change the set of registered events, so the solver is fully initialized
		// again rather than just reset.
		_ODEi_evolution1.initializeSolver();
	}
	if ("End simulation".equals(_pageName_)) { //$NON-NLS-1$
		_pageFound_ = true;
		_isEnabled_evolution1_Event2 = enabled;
		_ODEi_evolution1.initializeSolver();
	}
	// An unknown page name only prints a warning and leaves every flag unchanged.
	if (!_pageFound_) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName_);
}
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution1_Event1 = true;
	private boolean _isEnabled_evolution1_Event2 = true;
		/**
	* ODE of the page: Evolution
	*/
	private _ODE_evolution1 _ODEi_evolution1;

	private class _ODE_evolution1 implements EjsS_ODE, VelocityVerletSavvy {
		private SolverEngine __solver=null;
		private InterpolatorEventSolver __eventSolver=null;
		private Class<?> __solverClass=null;
		private double[] __state=null;
		private boolean __ignoreErrors=false;
		private boolean __mustInitialize=true;
		private boolean __isEnabled=true;
		private boolean __mustUserReinitialize=false;
		private boolean __mustReinitialize=true;
		/**
		 * Registering under "Evolution" is what makes _getODE, _getEventSolver and _setSolverClass
		 * find this ODE by that name.
		 */
		_ODE_evolution1() {
		__solverClass = RK4.class;
			__instantiateSolver();
			_privateOdesList.put ("Evolution", this); //$NON-NLS-1$
	} // end of constructor


		/**
		* Returns the object associated to find the events
		* return InterpolatorEventSolver
		*/
		@Override
		public InterpolatorEventSolver getEventSolver() {return __eventSolver;}

		/**
		 * Sets the solver class 
		 * @see org.opensourcephysics.numerics.ode_solvers.SolverEngine
		 * @param _solverClass_ java.lang.Class
	 	 */
		@Override
		public void setSolverClass(Class<?> _solverClass_) {
				__solverClass = _solverClass_;
			__instantiateSolver(); } // end of setSolverClass() method

		/**
		 * Sets the solver class by name
		 * @see org.opensourcephysics.numerics.ode_solvers.SolverEngine
		 * @param _solverClassName_ java.lang.String
	 	 */
		@Override
		public String setSolverClass(String _solverClassName_) {
		final String solversPackage = "org.opensourcephysics.numerics.ode_solvers.";
			final String solverName = _solverClassName_.trim().toLowerCase();
			String solverClassName = null;
			// Name matching is by substring in this order, so a name containing both "euler" and
			// another keyword resolves to an Euler variant.
			if (solverName.indexOf("euler")>=0) { //$NON-NLS-1$
				if (solverName.indexOf("rich")>=0) { //$NON-NLS-1$
					solverClassName = solversPackage+"rk.EulerRichardson"; //$NON-NLS-1$
				}
				else solverClassName = solversPackage+"rk.Euler"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("verlet")>=0) { //$NON-NLS-1$
				solverClassName = solversPackage+"symplectic.VelocityVerlet"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("runge")>=0) { //$NON-NLS-1$
				solverClassName = solversPackage+"rk.RK4"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("rk4")>=0) { //$NON-NLS-1$
				solverClassName = solversPackage+"rk.RK4"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("boga")>=0) { //$NON-NLS-1$
				solverClassName = solversPackage+"rk.BogackiShampine23"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("cash")>=0) { //$NON-NLS-1$
				solverClassName = solversPackage+"rk.CashKarp45"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("fehl")>=0) { //$NON-NLS-1$
				// Any name containing "fehl" and a "7" selects Fehlberg78; every other "fehl" name
				// selects Fehlberg8.
				if (solverName.indexOf("7")>=0) { //$NON-NLS-1$
					solverClassName = solversPackage+"rk.Fehlberg78"; //$NON-NLS-1$
				}
				else solverClassName = solversPackage+"rk.Fehlberg8"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("dorm")>=0||solverName.indexOf("dopri")>=0) { //$NON-NLS-1$
				if (solverName.indexOf("8")>=0) { //$NON-NLS-1$
					solverClassName = solversPackage+"rk.Dopri853"; //$NON-NLS-1$
				}
				else solverClassName = solversPackage+"rk.Dopri5"; //$NON-NLS-1$
			}
			else if (solverName.indexOf("radau")>=0) { //$NON-NLS-1$
					solverClassName = solversPackage+"rk.Radau5"; //$NON-NLS-1$
			}
			else {
				System.err.println("There is no solver with this name "+solverName); //$NON-NLS-1$
				return null;
			}
			// The class name is returned even if loading it throws, so a non-null result does not
			// prove the solver changed.
			try { setSolverClass(Class.forName(solverClassName)); } // automatically instantiates the solver
			catch (Exception exc) { exc.printStackTrace(); }
			return solverClassName;
		} // end of setSolverClass() method


		private void __instantiateSolver() {
			// This is a fresh zeroed array, so __pushState flags a reinitialization for every
			// nonzero variable; __mustInitialize also forces a full initialize on the next step.
			__state = new double[7];
			__pushState();
			try { // instantiate
				// The solver class must have a public no-argument constructor. If instantiation
				// fails, the exception is printed and __solver keeps its previous value.
				__solver = (SolverEngine) __solverClass.getDeclaredConstructor().newInstance();
			} catch (Exception exc) { exc.printStackTrace(); }
			__eventSolver = new InterpolatorEventSolver(__solver,this);
			__mustInitialize = true;
		} // end of __instantiateSolver() method


		/**
		 * Implements EjsS_ODE.setEnabled method
		 */
		@Override
		public void setEnabled(boolean enabled) { 
			__isEnabled = enabled; 
		}

		/**
		 * Implements EjsS_ODE.getIndependentVariableValue method
		 */
		@Override
		public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); } // end of getIndependentVariableValue method

		/**
		 * Implements EjsS_ODE.getInternalStepSize method
		 */
		@Override
		public double getInternalStepSize() { return __eventSolver.getInternalStepSize(); }

		@Override
		public boolean isAccelerationIndependentOfVelocity() { 
			return false; 
		}


		/**
		* Implements EjsS_ODE.initializeSolver method
		*/
		@Override
		public void initializeSolver() {
		// Initializes current values
			__pushState(); 
			__eventSolver.initialize(dt);
			// Public properties
			__eventSolver.setBestInterpolation(/* isInterpolating */ false);
				__eventSolver.setMaximumInternalSteps(10000);
			// Events and conditions
			__eventSolver.removeAllEvents();
				// Events are only registered here, so toggling an event's enabled flag requires a
				// call to initializeSolver before it takes effect.
				if (_isEnabled_evolution1_Event1) { //ODEEvent is enabled.
					__eventSolver.addEvent(new _ODE_evolution1_Event1());
				}
			if (_isEnabled_evolution1_Event2) { //ODEEvent is enabled.
				__eventSolver.addEvent(new _ODE_evolution1_Event2());
			}

			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(0.001,0.001);
			__mustReinitialize = true;
			__mustInitialize = false;

		} // end of initializeSolver() method


		// pushes variables
		private void __pushState() {
			// Any field that differs from the solver's copy sets __mustReinitialize, so edits made
			// from the view or from actions restart the solver from the new values.
			int i = 0;
				if (__state[i] != xAirplane) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = xAirplane; //$NON-NLS-1$
				if (__state[i] != xPackage) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = xPackage; //$NON-NLS-1$
				if (__state[i] != vxPackage) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = vxPackage; //$NON-NLS-1$
				if (__state[i] != yPackage) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = yPackage; //$NON-NLS-1$
				if (__state[i] != vyPackage) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = vyPackage; //$NON-NLS-1$
				if (__state[i] != tThrow) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = tThrow; //$NON-NLS-1$
				if (__state[i] != t) __mustReinitialize = true; //$NON-NLS-1$
				__state[i++] = t; //$NON-NLS-1$

		} // end of __pushState()



		/**
		* Asks for a user reinitialization of the solver on the next step
		*/
		public void resetSolver() { __mustUserReinitialize = true; } // will reinitialize on the next step
		/**
		* Asks for a reinitialization of the solver on the next step
		*/
		public void automaticResetSolver() { 
			__mustReinitialize = true; 
		}

		/**
		 * Once the user answers YES, all later solver errors are ignored for the life of this ODE
		 * object. NO only continues, and CANCEL also pauses the simulation.
		 */
		private void __errorAction() { // Something went wrong!
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage()); // The user MUST SEE THIS!!!
			String retry = Simulation.getEjsString("ODEError.Continue"); //$NON-NLS-1$
			String errorTitle = Simulation.getEjsString("Error"); //$NON-NLS-1$
			int answer = JOptionPane.showConfirmDialog(
					ThrowingPackageFromAnAirplane.this._view.getComponent(_simulation.getMainWindow()), 
					retry, errorTitle, JOptionPane.YES_NO_CANCEL_OPTION);
			if (answer==JOptionPane.YES_OPTION) __ignoreErrors = true; // continue freely
			else if (answer==JOptionPane.CANCEL_OPTION) { // Stop everything
				_pause();
			}
			// The solver is reinitialized after every reported error, so the next step starts from
			// the pulled-back state.
			__mustReinitialize = true;
		}


		/**
		* Implements EjsS_ODE.step method
		*/
		@Override
		public double step() {return __privateStep(false);} 


		/**
		* Implements EjsS_ODE.solverStep method
		*/
		@Override
		public double solverStep() {return __privateStep(true);}


		/**
		 * Returns without touching the solver while the ODE is disabled or dt is zero, so no
		 * variable moves in those cases.
		 */
		private double __privateStep(boolean useMaxStep) {
			if (!__isEnabled) return 0.0;
			if (dt == 0.0) return 0.0;
			// Reinitializes the solver if necessary
			if (__mustInitialize) initializeSolver();
			// Set the solver before sucking variables
			__eventSolver.setStepSize(dt); 
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.001,0.001);
			// Pushes current values to solver and advances
			__pushState(); 
			// A user reinitialization takes precedence and also clears the automatic flag, so only
			// one reinitialization runs per step.
			if (__mustUserReinitialize) {
				__eventSolver.userReinitialize();
				__mustUserReinitialize = false;
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			else if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
				if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			}
			double finalStep = useMaxStep?__eventSolver.maxStep():__eventSolver.step();
			// Pulls back updated values
			int i = 0;
			xAirplane = __state[i++]; 
			xPackage = __state[i++]; 
			vxPackage = __state[i++]; 
			yPackage = __state[i++]; 
			vyPackage = __state[i++]; 
			tThrow = __state[i++]; 
			t = __state[i++]; 
			if (__eventSolver.getErrorCode()!=InterpolatorEventSolver.ERROR.NO_ERROR) __errorAction();
			return finalStep;
		}


		/**
		* Implements EjsS_ODE.getState method
		*/
		@Override
		public double[] getState() { return __state;}

		/**
		* Implements EjsS_ODE.getRate method
		*/
		@Override
		public void getRate(double[] state,double[] rate) {
			rate[rate.length-1] = 0;
			// Reads the state
			int i=-1;
			double xAirplane= state[++i]; //position of the airplane
			double xPackage= state[++i]; //position of the package
			double vxPackage= state[++i]; //velocity of the package
			double yPackage= state[++i]; //position of the package
			double vyPackage= state[++i]; //velocity of the package
			double tThrow= state[++i]; //time since the releasing of the package
			double t= state[++i]; //total time
			// Sets the rate
			boolean _p_ = throwPackage && !impact;
			i = 0;
				// The airplane always moves at constant speed; at 50 m/s it covers the 1000 m
				// width in 20 s.
				rate[i++] = vxAirplane; //$NON-NLS-1$
				rate[i++] = _p_? vxPackage:0; //$NON-NLS-1$
				// With friction on, the horizontal drag is -friction*vx/mass; with friction 1,
				// mass 10 and vx 50 that gives -5 m/s².
				rate[i++] = _p_&& frictionOn? -friction*vxPackage/massPackage:(0); //$NON-NLS-1$
				rate[i++] = _p_? vyPackage:0; //$NON-NLS-1$
				rate[i++] = _p_? -g+(frictionOn? -friction*vyPackage/massPackage:0):(0); //$NON-NLS-1$
				// tThrow only advances while the package is falling, so it measures the time since
				// release.
				rate[i++] = _p_? 1:0; //$NON-NLS-1$
				// Total time always advances at rate 1, so this overwrites the zero written to the
				// last slot above.
				rate[i++] = 1; //$NON-NLS-1$

		} // end of getRate() method

		private class _ODE_evolution1_Event1 implements StateEvent {
			/**
			* Implements StateEvent.getTypeOfEvent method
			*/
			@Override
			public int getTypeOfEvent() {
				return 0;
			}
			/**
			* Implements StateEvent.getRootFindingMethod method
			*/
			@Override
			public int getRootFindingMethod() {
				return 0;
			}
			/**
			* Implements StateEvent.getMaxIterations method
			*/
			@Override
			public int getMaxIterations() {
				return 100;
			}
			/**
			* Returns the name of the event
			*/
			@Override
			public String toString() {
				return "Impact"; //$NON-NLS-1$
			}
			/**
			* Implements StateEvent.getTolerance method
			*/
			@Override
			public double getTolerance() {
				return 0.001;
			}
			/**
			* Implements StateEvent.evaluate method
			*/
			@Override
			public double evaluate(double[] state) { // returns a real number
				int i=-1;
				double xAirplane= state[++i]; //position of the airplane
				double xPackage= state[++i]; //position of the package
				double vxPackage= state[++i]; //velocity of the package
				double yPackage= state[++i]; //position of the package
				double vyPackage= state[++i]; //velocity of the package
				double tThrow= state[++i]; //time since the releasing of the package
				double t= state[++i]; //total time
				// Before a throw this returns a constant 1, so no zero crossing can fire. After
				// the throw the zero lies at (ymax-ymin)/50 above ymin, which is 10 m with the
				// defaults.
				return !throwPackage?1:(yPackage-(ymax-ymin)/50.0);
			}
			/**
			* Implements StateEvent.action method
			*/
			@Override
			public boolean action() {
				// The action copies the solver state into the model fields, runs the user action,
				// then copies the fields back, so any change the action makes reaches the solver.
				int i=-1;
				xAirplane = _ODE_evolution1.this.__state[++i]; //position of the airplane
				xPackage = _ODE_evolution1.this.__state[++i]; //position of the package
				vxPackage = _ODE_evolution1.this.__state[++i]; //velocity of the package
				yPackage = _ODE_evolution1.this.__state[++i]; //position of the package
				vyPackage = _ODE_evolution1.this.__state[++i]; //velocity of the package
				tThrow = _ODE_evolution1.this.__state[++i]; //time since the releasing of the package
				t = _ODE_evolution1.this.__state[++i]; //total time
				boolean ret = userDefinedAction();
				i=-1;
				_ODE_evolution1.this.__state[++i]= xAirplane; //position of the airplane
				_ODE_evolution1.this.__state[++i]= xPackage; //position of the package
				_ODE_evolution1.this.__state[++i]= vxPackage; //velocity of the package
				_ODE_evolution1.this.__state[++i]= yPackage; //position of the package
				_ODE_evolution1.this.__state[++i]= vyPackage; //velocity of the package
				_ODE_evolution1.this.__state[++i]= tThrow; //time since the releasing of the package
				_ODE_evolution1.this.__state[++i]= t; //total time
				return ret;
			}
			/**
			 * Setting impact makes _p_ false in getRate, which stops the package motion from this
			 * point on.
			 */
			private boolean userDefinedAction() {impact=true; 
		        if (fallSound != null)
		          fallSound.stop(); 
		        if (impactSound != null)
		          impactSound.play();
				return true;
			}

		}

		private class _ODE_evolution1_Event2 implements StateEvent {
			/**
			* Implements StateEvent.getTypeOfEvent method
			*/
			@Override
			public int getTypeOfEvent() {
				return 0;
			}
			/**
			* Implements StateEvent.getRootFindingMethod method
			*/
			@Override
			public int getRootFindingMethod() {
				return 0;
			}
			/**
			* Implements StateEvent.getMaxIterations method
			*/
			@Override
			public int getMaxIterations() {
				return 100;
			}
			/**
			* Returns the name of the event
			*/
			@Override
			public String toString() {
				return "End simulation"; //$NON-NLS-1$
			}
			/**
			* Implements StateEvent.getTolerance method
			*/
			@Override
			public double getTolerance() {
				return 0.001;
			}
			/**
			* Implements StateEvent.evaluate method
			*/
			@Override
			public double evaluate(double[] state) { // returns a real number
				int i=-1;
				double xAirplane= state[++i]; //position of the airplane
				double xPackage= state[++i]; //position of the package
				double vxPackage= state[++i]; //velocity of the package
				double yPackage= state[++i]; //position of the package
				double vyPackage= state[++i]; //velocity of the package
				double tThrow= state[++i]; //time since the releasing of the package
				double t= state[++i]; //total time
				// This crosses zero when the airplane reaches xmax, which is after 20 s with the
				// defaults (1000 m at 50 m/s).
				return xmax-xAirplane;
			}
			/**
			* Implements StateEvent.action method
			*/
			@Override
			public boolean action() {
				int i=-1;
				xAirplane = _ODE_evolution1.this.__state[++i]; //position of the airplane
				xPackage = _ODE_evolution1.this.__state[++i]; //position of the package
				vxPackage = _ODE_evolution1.this.__state[++i]; //velocity of the package
				yPackage = _ODE_evolution1.this.__state[++i]; //position of the package
				vyPackage = _ODE_evolution1.this.__state[++i]; //velocity of the package
				tThrow = _ODE_evolution1.this.__state[++i]; //time since the releasing of the package
				t = _ODE_evolution1.this.__state[++i]; //total time
				boolean ret = userDefinedAction();
				i=-1;
				_ODE_evolution1.this.__state[++i]= xAirplane; //position of the airplane
				_ODE_evolution1.this.__state[++i]= xPackage; //position of the package
				_ODE_evolution1.this.__state[++i]= vxPackage; //velocity of the package
				_ODE_evolution1.this.__state[++i]= yPackage; //position of the package
				_ODE_evolution1.this.__state[++i]= vyPackage; //velocity of the package
				_ODE_evolution1.this.__state[++i]= tThrow; //time since the releasing of the package
				_ODE_evolution1.this.__state[++i]= t; //total time
				return ret;
			}
			/**
			 * The end message is read from the translated string properties, so it follows the
			 * active locale.
			 */
			private boolean userDefinedAction() {message=_getStringProperty("END_SIMULATION"); if (fallSound != null) fallSound.stop();
				return true;
			}

		}

	}	// End _ODE_evolution1 class

} // end of ThrowingPackageFromAnAirplane class
