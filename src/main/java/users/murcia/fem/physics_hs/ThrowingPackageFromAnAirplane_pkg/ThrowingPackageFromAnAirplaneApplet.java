/*
 * Launches the airplane-package simulation as an applet: a static block turns off four optional
 * runtime tools, and init adds resource search paths and two description pages before it builds
 * the model, keeps its simulation and view, and starts the Moodle link. Reset, initialize and stop
 * are handed on to the model and its simulation.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class ThrowingPackageFromAnAirplaneApplet extends LauncherApplet {
	static {
		OSPRuntime.loadTranslatorTool = false;
		OSPRuntime.loadVideoTool = false;
		OSPRuntime.loadDataTool = false;
    	OSPRuntime.loadExportTool = false;
	}

	public void init() {
        super.init();
        ResourceLoader.addAppletSearchPath("/users/murcia/fem/physics_hs/"); // Indicar directorio de recursos
        ResourceLoader.addSearchPath(getCodeBase()+"users/murcia/fem/physics_hs/");
		ResourceLoader.addSearchPath("users/murcia/fem/physics_hs/");
		
		// The same page is registered under two locale keys, "_default_" and "es", each with its
		// own title and HTML file.
		ThrowingPackageFromAnAirplane._addHtmlPageInfo("Throwing a package from an airplane",
                "_default_", "Throwing a package from an airplane", "./ThrowingPackageFromAnAirplane_Intro_1.html");
		ThrowingPackageFromAnAirplane._addHtmlPageInfo("Throwing a package from an airplane",
                "es", "Lanzamiento de un paquete desde un avión", "./ThrowingPackageFromAnAirplane_Intro_1_es.html");
       
		// With a parent frame the model gets the window name "mainFrame" and that frame; without
		// one both are null, and the other arguments match.
		if (getParentFrame()!=null) {
          _model = new ThrowingPackageFromAnAirplane("mainFrame", getParentFrame(), getCodeBase(), this, null, true);
          _simulation = _model._getSimulation();
          _view = _model._getView();
        }  else {
          _model = new ThrowingPackageFromAnAirplane(null, null, getCodeBase(), this, null, true);
          _simulation = _model._getSimulation();
          _view = _model._getView();
        }
         _simulation.initMoodle();
    }

    public void _reset() { _model._reset(); }

    public void _initialize() { _model._initialize(); }

    public void stop() { 
		_model.getSimulation().onExit();
    }
    
}
