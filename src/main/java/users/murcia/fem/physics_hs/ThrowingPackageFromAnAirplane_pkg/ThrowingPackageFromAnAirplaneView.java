/*
 * Builds and drives the Swing window of a simulation of a package dropped from a flying airplane,
 * shown in two tabs: one seen from the island and one seen from a companion plane. The constructor
 * links the view to the simulation's model and resets that model. It then builds the component
 * tree on the Swing event thread and registers 26 model variable names as listeners. Values move
 * both ways by name: propagateValues pushes model fields into the view, and read(String) copies
 * one changed view value back into the matching model field. Each listened variable has a flag,
 * cleared by blockVariable and set again by read and reset, that decides whether propagateValues
 * may overwrite the view's value for it.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.drawing2d.ControlTrail2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSound;
import org.colos.ejs.library.control.swing.ControlTabbedPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * View class for a 'easy java simulation' 
 */
class ThrowingPackageFromAnAirplaneView extends EjsControl implements View {

	// private member data
	private ThrowingPackageFromAnAirplaneSimulation   _simulation = null;
	/**
	 * The model is obtained from the simulation and cast to this package's model type. read,
	 * propagateValues and every action or expression string beginning with _model reach the
	 * model's public fields and methods through this reference.
	 */
	private ThrowingPackageFromAnAirplane             _model = null;


    // Target view
	public java.awt.Component mainFrame;
	/**
	 * These public components are only handles into the tree that createControl builds. Each is
	 * null until that method has run. Each is filled by casting getObject(), so the cast must
	 * match the object type the control really wraps.
	 */
	public javax.swing.JPanel panelLabels;
	public javax.swing.JPanel panelFields;
	public javax.swing.JPanel panelFields2;
	public javax.swing.JPanel panelLabels2;
	public javax.swing.JPanel panelFields3;
	public javax.swing.JPanel panelLabels3;
	public javax.swing.JPanel panelData;
	public javax.swing.JPanel panelTimes;
	public javax.swing.JButton throwButton;
	public javax.swing.JPanel soundPanel;
	public javax.swing.JCheckBox sound;
	public javax.swing.JLabel labelAltitude;
	public javax.swing.JTextField fieldAltitude;
	public javax.swing.JCheckBox showVelocityPackage;
	public javax.swing.JCheckBox showTracePackage;
	public javax.swing.JPanel planePanel;
	public javax.swing.JPanel downRightPanel;
	public javax.swing.JPanel downLeftPanel;
	public javax.swing.JButton resetButton;
	public javax.swing.JButton stepButton;
	public javax.swing.JButton twoStatesButton;
	public javax.swing.JLabel labelTime;
	public javax.swing.JTextField fieldTime;
	public javax.swing.JLabel labelDistance;
	public javax.swing.JTextField fieldDistance;
	public javax.swing.JLabel labelGravity;
	public javax.swing.JTextField fieldGravity;
	public javax.swing.JTextField fieldThrowTime;
	public javax.swing.JLabel labelThrowTime;
	public javax.swing.JLabel labelVelocity;
	public javax.swing.JTextField fieldVelocity;
	public javax.swing.JPanel downPanel;
	public javax.swing.JTabbedPane tabbedPanel;
	public javax.swing.JPanel upPanel;
	public javax.swing.JPanel upLeftPanel;
	public javax.swing.JPanel upRightPanel;
	/**
	 * These are the drawing elements of the island panel. The fields ending in 2 are their twins
	 * on the companion-plane panel, and they are bound to the same model variable names.
	 */
	public org.opensourcephysics.drawing2d.ElementImage background;
	public org.opensourcephysics.drawing2d.ElementImage island;
	public org.opensourcephysics.drawing2d.ElementImage airplane;
	public org.opensourcephysics.drawing2d.ElementTrail packageTrail;
	public org.opensourcephysics.drawing2d.ElementArrow vPackage;
	public org.opensourcephysics.drawing2d.ElementImage packageImage;
	public org.opensourcephysics.drawing2d.DrawingPanel2D fromTheIslandPanel;
	public org.opensourcephysics.drawing2d.ElementImage background2;
	public org.opensourcephysics.drawing2d.ElementImage island2;
	public org.opensourcephysics.drawing2d.ElementImage airplane2;
	public org.opensourcephysics.drawing2d.ElementTrail packageTrail2;
	public org.opensourcephysics.drawing2d.ElementArrow vPackage2;
	public org.opensourcephysics.drawing2d.ElementImage packageImage2;
	public org.opensourcephysics.drawing2d.DrawingPanel2D fromThePlanePanel;
	/**
	 * slowMotion is bound to no model variable and only fires model actions. frictionOnnew, below,
	 * mirrors the boolean frictionOn.
	 */
	public javax.swing.JCheckBox slowMotion;
	public javax.swing.JCheckBox frictionOnnew;

	// Boolean variables for block building
	private boolean __xmax_canBeChanged__ = true;
	/**
	 * There is one flag per listened variable, and all start as true. While a flag is false,
	 * propagateValues leaves that view value untouched. The model then cannot overwrite what the
	 * view holds until read for that name, or reset, sets the flag back to true.
	 */
	private boolean __xmin_canBeChanged__ = true;
	private boolean __ymax_canBeChanged__ = true;
	private boolean __ymin_canBeChanged__ = true;
	private boolean __xIsland_canBeChanged__ = true;
	private boolean __g_canBeChanged__ = true;
	private boolean __xAirplane_canBeChanged__ = true;
	private boolean __yAirplane_canBeChanged__ = true;
	private boolean __vxAirplane_canBeChanged__ = true;
	private boolean __massPackage_canBeChanged__ = true;
	private boolean __xPackage_canBeChanged__ = true;
	private boolean __yPackage_canBeChanged__ = true;
	private boolean __vxPackage_canBeChanged__ = true;
	private boolean __vyPackage_canBeChanged__ = true;
	private boolean __dt_canBeChanged__ = true;
	private boolean __t_canBeChanged__ = true;
	private boolean __tThrow_canBeChanged__ = true;
	private boolean __friction_canBeChanged__ = true;
	private boolean __throwPackage_canBeChanged__ = true;
	private boolean __showTrace_canBeChanged__ = true;
	private boolean __showVyPackage_canBeChanged__ = true;
	private boolean __impact_canBeChanged__ = true;
	private boolean __frictionOn_canBeChanged__ = true;
	private boolean __impactSound_canBeChanged__ = true;
	private boolean __fallSound_canBeChanged__ = true;
	private boolean __message_canBeChanged__ = true;

	// Constructor
	public ThrowingPackageFromAnAirplaneView (ThrowingPackageFromAnAirplaneSimulation _simulation, String _windowName, java.awt.Frame _frame) {
		// The superclass receives the simulation, window name and frame first. The cast on the
		// next line assumes getModel() returns this package's model class; any other type throws
		// ClassCastException and ends construction.
		super(_simulation,_windowName,_frame);
		this._simulation = _simulation;
		this._model = (ThrowingPackageFromAnAirplane) _simulation.getModel();
		// The view stores itself in the model before _resetModel runs, so the model already holds
		// this reference during that reset.
		_model._view = this;
		// The simulation and model are registered under the same names that the action and
		// expression strings in createControl begin with, such as
		// _model._method_for_resetButton_action().
		addTarget ("_simulation",_simulation);
		addTarget ("_model",_model);
    	// The model is reset before any element exists, so the values propagated into the new
    	// controls are the reset ones.
    	_model._resetModel ();
    	initialize ();
    	// Updates back into the simulation are off while the controls are created and first
    	// filled. They are switched on again only after the second update, so half-built controls
    	// cannot feed values to the simulation.
    	setUpdateSimulation (false);
    	try {
			// When the jnlp.codebase property is absent, getProperty returns null and the URL
			// constructor throws. The empty catch then leaves the user codebase as it was, which
			// also happens for a malformed value.
			setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    	} catch (Exception exc) { }
    	update ();
		// Swing components belong on the event dispatch thread. If already on it, createControl is
		// called directly; otherwise invokeAndWait runs it there and blocks until it finishes, so
		// the later steps see a complete tree.
		if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl ();
    	else try {
    		javax.swing.SwingUtilities.invokeAndWait( new Runnable() {
    			public void run () { 
    				createControl();
    			}
    		});
    	} catch (java.lang.reflect.InvocationTargetException exc) { 
			// A failure inside createControl is only printed. Construction continues, and any
			// public field that createControl had not yet reached stays null.
			exc.printStackTrace(); 
    	} catch (java.lang.InterruptedException exc) { 
			// An interrupt while waiting is also printed and not rethrown, so the view may be left
			// only partly built.
			exc.printStackTrace(); 
    	}
    	addElementsMenuEntries ();
    	update ();      // update the view
    	// From here on, changes made in the view are passed back to the simulation.
    	setUpdateSimulation (true);
    	// register listeners for the variables
    	addListener ("xmax");
    	// The names registered here, starting with xmax above this line, are exactly the 26 that
    	// read(String), propagateValues and blockVariable handle. A new model variable needs an
    	// entry in all four places plus its own flag field.
    	addListener ("xmin");
    	addListener ("ymax");
    	addListener ("ymin");
    	addListener ("xIsland");
    	addListener ("g");
    	addListener ("xAirplane");
    	addListener ("yAirplane");
    	addListener ("vxAirplane");
    	addListener ("massPackage");
    	addListener ("xPackage");
    	addListener ("yPackage");
    	addListener ("vxPackage");
    	addListener ("vyPackage");
    	addListener ("dt");
    	addListener ("t");
    	addListener ("tThrow");
    	addListener ("friction");
    	addListener ("throwPackage");
    	addListener ("showTrace");
    	addListener ("showVyPackage");
    	addListener ("impact");
    	addListener ("frictionOn");
    	addListener ("impactSound");
    	addListener ("fallSound");
    	addListener ("message");
	}

	// Control creation method
	private void createControl () {
 		// Elements are added in parent-before-child order, because each child names its parent by
 		// the string that parent was added under. addElement registers the control, chained
 		// setProperty calls configure it, and getObject hands back the wrapped object. Every
 		// element carries the same _ejs_SecondAction_ value.
 		ControlElement control;   // auxiliary variable to save intermediate control

		// This hidden 100 by 100 frame is added first under its own name, with waitForReset like
		// mainFrame. No element names it as parent, and no field keeps it.
		control = addElement(new ControlFrame(), "_TOP_SECRET_"). 
			setProperty("waitForReset", "true").
			setProperty("visible", "false").
			setProperty("background", "green").
			setProperty("size", "100,100");
		// This is the main window: border layout, exit set to true, placed at 0,22. Its title and
		// size go through translateString with a key and a default text, the pattern every
		// translated property in this file follows.
		control = addElement(new ControlFrame (), "mainFrame"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("exit", "true"). 
			setProperty("waitForReset", "true"). 
			setProperty("title", _simulation.translateString("View.mainFrame.title", "\"Throwing a package from an airplane\"")). 
			setProperty("layout", "border"). 
			setProperty("visible", "true"). 
			setProperty("location", "0,22").
			setProperty("size", _simulation.translateString("View.mainFrame.size", 
			"\"775,501\""));
		mainFrame = (java.awt.Component) control.getObject();
		// The top strip holds the control buttons on its west side and the display options on its
		// east side. Children find it through the name upPanel, so it must exist before they are
		// added.
		control = addElement(new ControlPanel (), "upPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "north"). 
			setProperty("parent", "mainFrame"). 
			setProperty("layout", "BORDER:0,0");
		upPanel = (javax.swing.JPanel) control.getObject();
		control = addElement(new ControlPanel (), "upLeftPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "upPanel"). 
			setProperty("layout", "FLOW:left,0,0");
		upLeftPanel = (javax.swing.JPanel) control.getObject();
		// Each button's action is a string naming a model method. It runs on the object registered
		// as _model in the constructor, so renaming that method in the model breaks this button
		// silently at run time rather than at compile time.
		control = addElement(new ControlButton (), "resetButton"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upLeftPanel"). 
			setProperty("image", _simulation.translateString("View.resetButton.image", 
			"\"/org/opensourcephysics/resources/controls/images/reset1.gif\"")). 
			setProperty("action", "_model._method_for_resetButton_action()"). 
			setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", 
			"\"Reset the simulation\""));
		resetButton = (javax.swing.JButton) control.getObject();
		control = addElement(new ControlButton (), "stepButton"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upLeftPanel"). 
			setProperty("image", _simulation.translateString("View.stepButton.image", 
			"\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")). 
			setProperty("action", "_model._method_for_stepButton_action()"). 
			setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", 
			"\"Step the simulation\""));
		stepButton = (javax.swing.JButton) control.getObject();
		// The two-state button shows imageOn or imageOff and fires actionOn or actionOff. Its
		// state follows the _isPaused value, which propagateValues sets from
		// _simulation.isPaused() on every pass. The object is kept as a JButton.
		control = addElement(new ControlTwoStateButton (), "twoStatesButton"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upLeftPanel"). 
			setProperty("variable", "_isPaused"). 
			setProperty("tooltip", _simulation.translateString("View.twoStatesButton.tooltip", 
			"\"Play/pause the simulation\"")). 
			setProperty("imageOn", _simulation.translateString("View.twoStatesButton.imageOn", 
			"/org/opensourcephysics/resources/controls/images/play.gif")). 
			setProperty("actionOn", "_model._method_for_twoStatesButton_actionOn()"). 
			setProperty("imageOff", _simulation.translateString("View.twoStatesButton.imageOff", 
			"/org/opensourcephysics/resources/controls/images/pause.gif")). 
			setProperty("actionOff", "_model._method_for_twoStatesButton_actionOff()");
		twoStatesButton = (javax.swing.JButton) control.getObject();
		// The throw button calls the model's throw action. The package image, arrow and trail
		// below depend on throwPackage for their visibility or activity.
		control = addElement(new ControlButton (), "throwButton"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "upLeftPanel"). 
			setProperty("image", _simulation.translateString("View.throwButton.image", 
			"\"/org/opensourcephysics/resources/controls/images/close.gif\"")). 
			setProperty("action", "_model._method_for_throwButton_action()"). 
			setProperty("font", "Dialog,BOLD,12"). 
			setProperty("tooltip", _simulation.translateString("View.throwButton.tooltip", 
			"\"Release the package\""));
		throwButton = (javax.swing.JButton) control.getObject();
		control = addElement(new ControlPanel (), "upRightPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "east"). 
			setProperty("parent", "upPanel"). 
			setProperty("layout", "FLOW:left");
		upRightPanel = (javax.swing.JPanel) control.getObject();
		// This checkbox is bound to the boolean showTrace. A click changes the view value, which
		// reaches the model field through read("showTrace").
		control = addElement(new ControlCheckBox (), "showTracePackage"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upRightPanel"). 
			setProperty("variable", "showTrace"). 
			setProperty("text", _simulation.translateString("View.showTracePackage.text", 
			"\"Show trajectory\""));
		showTracePackage = (javax.swing.JCheckBox) control.getObject();
		// This checkbox is bound to showVyPackage, a name that the velocity arrows' visibility
		// expressions can use through the model.
		control = addElement(new ControlCheckBox (), "showVelocityPackage"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upRightPanel"). 
			setProperty("variable", "showVyPackage"). 
			setProperty("text", _simulation.translateString("View.showVelocityPackage.text", 
			"\"Show velocity\""));
		showVelocityPackage = (javax.swing.JCheckBox) control.getObject();
		// slowMotion has no variable. Its checked state lives only in the checkbox, and the model
		// hears of a change only through actionon and actionoff. Because of this, neither
		// propagateValues nor reset ever sets its state.
		control = addElement(new ControlCheckBox (), "slowMotion"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upRightPanel"). 
			setProperty("text", _simulation.translateString("View.slowMotion.text", 
			"\"Slow motion\"")). 
			setProperty("actionon", "_model._method_for_slowMotion_actionon()"). 
			setProperty("actionoff", "_model._method_for_slowMotion_actionoff()");
		slowMotion = (javax.swing.JCheckBox) control.getObject();
		// This checkbox is bound to frictionOn, which read copies into the model's boolean of the
		// same name.
		control = addElement(new ControlCheckBox (), "frictionOnnew"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upRightPanel"). 
			setProperty("variable", "frictionOn"). 
			setProperty("text", _simulation.translateString("View.frictionOnnew.text", 
			"\"Air friction\""));
		frictionOnnew = (javax.swing.JCheckBox) control.getObject();
		// The sound panel and its control are built but start hidden. reset sets visible to false
		// again, so the sound control stays out of sight after a reset as well.
		control = addElement(new ControlPanel (), "soundPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "upRightPanel"). 
			setProperty("layout", "border"). 
			setProperty("visible", "false");
		soundPanel = (javax.swing.JPanel) control.getObject();
		// The sound control's variable is an expression calling a model method, not a plain field
		// name. No read or listener entry exists for it. Its object is stored as a JCheckBox.
		control = addElement(new ControlSound (), "sound"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "soundPanel"). 
			setProperty("variable", "%_model._method_for_sound_variable()%"). 
			setProperty("text", _simulation.translateString("View.sound.text", 
			"\"Sound\""));
		sound = (javax.swing.JCheckBox) control.getObject();
		// This is the bottom strip: the plane inputs go on its west side, and the times and data
		// go on its east side, all inside a lowered etched border.
		control = addElement(new ControlPanel (), "downPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "south"). 
			setProperty("parent", "mainFrame"). 
			setProperty("layout", "BORDER:0,1"). 
			setProperty("borderType", "LOWERED_ETCHED");
		downPanel = (javax.swing.JPanel) control.getObject();
		// The left and right halves each use a grid layout so that their label and field columns
		// line up row by row.
		control = addElement(new ControlPanel (), "downLeftPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "downPanel"). 
			setProperty("layout", "GRID:1,0,0,1");
		downLeftPanel = (javax.swing.JPanel) control.getObject();
		control = addElement(new ControlPanel (), "planePanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "downLeftPanel"). 
			setProperty("layout", "BORDER:0,0");
		planePanel = (javax.swing.JPanel) control.getObject();
		control = addElement(new ControlPanel (), "panelLabels"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "planePanel"). 
			setProperty("layout", "GRID:0,1,0,1");
		panelLabels = (javax.swing.JPanel) control.getObject();
		// Labels and fields live in separate panels, west and center. Row n of panelLabels pairs
		// with row n of panelFields only while both keep the same adding order: altitude first,
		// then velocity.
		control = addElement(new ControlLabel (), "labelAltitude"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "panelLabels"). 
			setProperty("text", _simulation.translateString("View.labelAltitude.text", 
			"\" Flight altitude (m) = \"")). 
			setProperty("alignment", "RIGHT");
		labelAltitude = (javax.swing.JLabel) control.getObject();
		control = addElement(new ControlLabel (), "labelVelocity"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "north"). 
			setProperty("parent", "panelLabels"). 
			setProperty("text", _simulation.translateString("View.labelVelocity.text", 
			"\" Plane velocity (m/s) = \"")). 
			setProperty("alignment", "RIGHT");
		labelVelocity = (javax.swing.JLabel) control.getObject();
		control = addElement(new ControlPanel (), "panelFields"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "planePanel"). 
			setProperty("layout", "GRID:0,1,0,1");
		panelFields = (javax.swing.JPanel) control.getObject();
		// This is an editable number field bound to yAirplane and shown with the format 0.##. A
		// typed value reaches the model through read("yAirplane"). fieldVelocity, next, does the
		// same for vxAirplane.
		control = addElement(new ControlNumberField (), "fieldAltitude"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "panelFields"). 
			setProperty("variable", "yAirplane"). 
			setProperty("format", _simulation.translateString("View.fieldAltitude.format", 
			"\"0.##\"")). 
			setProperty("columns", "5");
		fieldAltitude = (javax.swing.JTextField) control.getObject();
		control = addElement(new ControlNumberField (), "fieldVelocity"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "panelFields"). 
			setProperty("variable", "vxAirplane"). 
			setProperty("format", _simulation.translateString("View.fieldVelocity.format", 
			"\"0.##\"")). 
			setProperty("columns", "5");
		fieldVelocity = (javax.swing.JTextField) control.getObject();
		control = addElement(new ControlPanel (), "downRightPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "east"). 
			setProperty("parent", "downPanel"). 
			setProperty("layout", "GRID:1,0,0,1");
		downRightPanel = (javax.swing.JPanel) control.getObject();
		// The times panel sits north in the right-hand half. Its label column, labelTime then
		// labelThrowTime, must keep the same order as its field column, fieldTime then
		// fieldThrowTime.
		control = addElement(new ControlPanel (), "panelTimes"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "north"). 
			setProperty("parent", "downRightPanel"). 
			setProperty("layout", "border");
		panelTimes = (javax.swing.JPanel) control.getObject();
		control = addElement(new ControlPanel (), "panelLabels3"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "panelTimes"). 
			setProperty("layout", "GRID:0,1,0,1");
		panelLabels3 = (javax.swing.JPanel) control.getObject();
		control = addElement(new ControlLabel (), "labelTime"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "panelLabels3"). 
			setProperty("text", _simulation.translateString("View.labelTime.text", 
			"\"Simulation time (s) =\"")). 
			setProperty("alignment", "RIGHT");
		labelTime = (javax.swing.JLabel) control.getObject();
		control = addElement(new ControlLabel (), "labelThrowTime"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "panelLabels3"). 
			setProperty("text", _simulation.translateString("View.labelThrowTime.text", 
			"\"Fall duration (s) =\""));
		labelThrowTime = (javax.swing.JLabel) control.getObject();
		control = addElement(new ControlPanel (), "panelFields3"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "panelTimes"). 
			setProperty("layout", "GRID:0,1,0,1");
		panelFields3 = (javax.swing.JPanel) control.getObject();
		// This is a read-only, gray field showing the simulation time t with two decimals. With
		// editable false, its value only flows outward from the model through propagateValues.
		control = addElement(new ControlNumberField (), "fieldTime"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "panelFields3"). 
			setProperty("variable", "t"). 
			setProperty("format", _simulation.translateString("View.fieldTime.format", 
			"\"0.00\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		fieldTime = (javax.swing.JTextField) control.getObject();
		// The fall duration comes from the model's tThrow. It is read-only like the time field and
		// uses the same 0.00 format.
		control = addElement(new ControlNumberField (), "fieldThrowTime"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "panelFields3"). 
			setProperty("variable", "tThrow"). 
			setProperty("format", _simulation.translateString("View.fieldThrowTime.format", 
			"\"0.00\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		fieldThrowTime = (javax.swing.JTextField) control.getObject();
		control = addElement(new ControlPanel (), "panelData"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "downRightPanel"). 
			setProperty("layout", "BORDER:0,0");
		panelData = (javax.swing.JPanel) control.getObject();
		control = addElement(new ControlPanel (), "panelLabels2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "panelData"). 
			setProperty("layout", "GRID:0,1,0,1");
		panelLabels2 = (javax.swing.JPanel) control.getObject();
		// The distance and gravity labels pair by row with fieldDistance and fieldGravity in
		// panelFields2, so their adding order must match.
		control = addElement(new ControlLabel (), "labelDistance"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "panelLabels2"). 
			setProperty("text", _simulation.translateString("View.labelDistance.text", 
			"\" Distance to island (m) =\""));
		labelDistance = (javax.swing.JLabel) control.getObject();
		control = addElement(new ControlLabel (), "labelGravity"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "west"). 
			setProperty("parent", "panelLabels2"). 
			setProperty("text", _simulation.translateString("View.labelGravity.text", 
			"\"Gravity (m/s^2) =\"")). 
			setProperty("alignment", "RIGHT");
		labelGravity = (javax.swing.JLabel) control.getObject();
		control = addElement(new ControlPanel (), "panelFields2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "panelData"). 
			setProperty("layout", "GRID:0,1,0,1");
		panelFields2 = (javax.swing.JPanel) control.getObject();
		// The distance is an expression calling a model method, evaluated each time rather than
		// stored in a field. For this reason it has no listener, flag or read branch.
		control = addElement(new ControlNumberField (), "fieldDistance"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "panelFields2"). 
			setProperty("variable", "%_model._method_for_fieldDistance_variable()%"). 
			setProperty("format", _simulation.translateString("View.fieldDistance.format", 
			"\"0.00\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		fieldDistance = (javax.swing.JTextField) control.getObject();
		// Gravity is shown read-only here. read still has a branch for g, so other paths can
		// change the model's gravity.
		control = addElement(new ControlNumberField (), "fieldGravity"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "panelFields2"). 
			setProperty("variable", "g"). 
			setProperty("format", _simulation.translateString("View.fieldGravity.format", 
			"\"0.##\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		fieldGravity = (javax.swing.JTextField) control.getObject();
		// The two tab titles are one comma-separated string, matched in order to the two drawing
		// panels added below: the island panel first, then the plane panel.
		control = addElement(new ControlTabbedPanel (), "tabbedPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "mainFrame"). 
			setProperty("tabTitles", _simulation.translateString("View.tabbedPanel.tabTitles", 
			"\"As seen from the island,As seen from a companion plane\""));
		tabbedPanel = (javax.swing.JTabbedPane) control.getObject();
		// The island panel's axes come from xmin, xmax, ymin and ymax with autoscale off. The
		// visible range therefore changes only when those model fields change. The top-right
		// message text shows the model's message string.
		control = addElement(new ControlDrawingPanel (), "fromTheIslandPanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("position", "center"). 
			setProperty("parent", "tabbedPanel"). 
			setProperty("autoscaleX", "false"). 
			setProperty("autoscaleY", "false"). 
			setProperty("minimumX", "xmin"). 
			setProperty("maximumX", "xmax"). 
			setProperty("minimumY", "ymin"). 
			setProperty("maximumY", "ymax"). 
			setProperty("menuName", _simulation.translateString("View.fromTheIslandPanel.menuName", 
			"\"Island view panel\"")). 
			setProperty("aliasing", "false"). 
			setProperty("xFormat", _simulation.translateString("View.fromTheIslandPanel.xFormat", 
			"\"x = 0.## m - \"")). 
			setProperty("yFormat", _simulation.translateString("View.fromTheIslandPanel.yFormat", 
			"\"y = 0.## m\"")). 
			setProperty("TRmessage", _simulation.translateString("View.fromTheIslandPanel.TRmessage", 
			"%message%"));
		fromTheIslandPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) control.getObject();
		// The sky image takes its x position and both sizes from model methods, so its placement
		// follows whatever those methods return, for example to fill the current range.
		control = addElement(new ControlImage2D (), "background"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromTheIslandPanel"). 
			setProperty("x", "%_model._method_for_background_x()%"). 
			setProperty("sizeX", "%_model._method_for_background_sizeX()%"). 
			setProperty("sizeY", "%_model._method_for_background_sizeY()%"). 
			setProperty("imageFile", _simulation.translateString("View.background.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/cielo.jpg\"")). 
			setProperty("elementposition", "SOUTH");
		background = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// The island is placed at x = xIsland with a fixed size of 150 by 70 in the panel's world
		// units. No y is set, and it is anchored SOUTH like the sky and the airplane.
		control = addElement(new ControlImage2D (), "island"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromTheIslandPanel"). 
			setProperty("x", "xIsland"). 
			setProperty("sizeX", "150"). 
			setProperty("sizeY", "70"). 
			setProperty("imageFile", _simulation.translateString("View.island.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/isla.gif\"")). 
			setProperty("elementposition", "SOUTH");
		island = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// The airplane image follows xAirplane and yAirplane at a fixed 120 by 40 size. Moving the
		// plane only needs the model to change those two fields.
		control = addElement(new ControlImage2D (), "airplane"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromTheIslandPanel"). 
			setProperty("x", "xAirplane"). 
			setProperty("y", "yAirplane"). 
			setProperty("sizeX", "120"). 
			setProperty("sizeY", "40"). 
			setProperty("imageFile", _simulation.translateString("View.airplane.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/hercules.gif\"")). 
			setProperty("elementposition", "SOUTH");
		airplane = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// The trail takes its points from xPackage and yPackage, and its active flag is bound to
		// throwPackage. Its visibility is an expression calling a model method rather than
		// showTrace directly.
		control = addElement(new ControlTrail2D (), "packageTrail"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromTheIslandPanel"). 
			setProperty("inputX", "xPackage"). 
			setProperty("inputY", "yPackage"). 
			setProperty("menuName", _simulation.translateString("View.packageTrail.menuName", 
			"\"Package trail\"")). 
			setProperty("visible", "%_model._method_for_packageTrail_visible()%"). 
			setProperty("active", "throwPackage"). 
			setProperty("norepeat", "true");
		packageTrail = (org.opensourcephysics.drawing2d.ElementTrail) control.getObject();
		// The package image is centered on (xPackage, yPackage) and shown only while throwPackage
		// is true, so it is hidden before the package is thrown.
		control = addElement(new ControlImage2D (), "packageImage"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromTheIslandPanel"). 
			setProperty("x", "xPackage"). 
			setProperty("y", "yPackage"). 
			setProperty("sizeX", "25"). 
			setProperty("sizeY", "15"). 
			setProperty("visible", "throwPackage"). 
			setProperty("imageFile", _simulation.translateString("View.packageImage.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/paquete.gif\"")). 
			setProperty("elementposition", "CENTERED");
		packageImage = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// The arrow starts at the package and has components vxPackage and vyPackage. For example,
		// a velocity of (50, -20) draws an arrow 50 units right and 20 units down.
		control = addElement(new ControlArrow2D (), "vPackage"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromTheIslandPanel"). 
			setProperty("x", "xPackage"). 
			setProperty("y", "yPackage"). 
			setProperty("sizeX", "vxPackage"). 
			setProperty("sizeY", "vyPackage"). 
			setProperty("visible", "%_model._method_for_vPackage_visible()%"). 
			setProperty("fillColor", "RED");
		vPackage = (org.opensourcephysics.drawing2d.ElementArrow) control.getObject();
		// The companion-plane panel shares the y range with the island panel but takes its x range
		// from two model methods, so its visible window can move with whatever those methods
		// return. Its elements bind to the same variables as the island panel's.
		control = addElement(new ControlDrawingPanel (), "fromThePlanePanel"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "tabbedPanel"). 
			setProperty("autoscaleX", "false"). 
			setProperty("autoscaleY", "false"). 
			setProperty("minimumX", "%_model._method_for_fromThePlanePanel_minimumX()%"). 
			setProperty("maximumX", "%_model._method_for_fromThePlanePanel_maximumX()%"). 
			setProperty("minimumY", "ymin"). 
			setProperty("maximumY", "ymax"). 
			setProperty("menuName", _simulation.translateString("View.fromThePlanePanel.menuName", 
			"\"Plane view panel\"")). 
			setProperty("aliasing", "false"). 
			setProperty("xFormat", _simulation.translateString("View.fromThePlanePanel.xFormat", 
			"\"x = 0.## m - \"")). 
			setProperty("yFormat", _simulation.translateString("View.fromThePlanePanel.yFormat", 
			"\"y = 0.## m\"")). 
			setProperty("TRmessage", _simulation.translateString("View.fromThePlanePanel.TRmessage", 
			"%message%"));
		fromThePlanePanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) control.getObject();
		// The sky image on this panel gets its x position and sizes from a separate set of model
		// methods, so it can be placed independently of the island panel's sky.
		control = addElement(new ControlImage2D (), "background2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromThePlanePanel"). 
			setProperty("x", "%_model._method_for_background2_x()%"). 
			setProperty("sizeX", "%_model._method_for_background2_sizeX()%"). 
			setProperty("sizeY", "%_model._method_for_background2_sizeY()%"). 
			setProperty("imageFile", _simulation.translateString("View.background2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/cielo.jpg\"")). 
			setProperty("elementposition", "SOUTH");
		background2 = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// The rest of the tree is built in a second method. It must run after this point, because
		// its elements name fromThePlanePanel, created just above, as their parent.
		createControl50 ();
	}  

	// Control creation method
	private void createControl50 () {
		// The remaining elements of the companion-plane panel are added here, each with its parent
		// set to fromThePlanePanel.
		ControlElement control;   // auxiliary variable to save intermediate control

		// This second island uses the same xIsland and the same 150 by 70 size as the island
		// panel's one.
		control = addElement(new ControlImage2D (), "island2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromThePlanePanel"). 
			setProperty("x", "xIsland"). 
			setProperty("sizeX", "150"). 
			setProperty("sizeY", "70"). 
			setProperty("imageFile", _simulation.translateString("View.island2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/isla.gif\"")). 
			setProperty("elementposition", "SOUTH");
		island2 = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// This second airplane follows the same xAirplane and yAirplane fields as the airplane on
		// the island panel.
		control = addElement(new ControlImage2D (), "airplane2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromThePlanePanel"). 
			setProperty("x", "xAirplane"). 
			setProperty("y", "yAirplane"). 
			setProperty("sizeX", "120"). 
			setProperty("sizeY", "40"). 
			setProperty("imageFile", _simulation.translateString("View.airplane2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/hercules.gif\"")). 
			setProperty("elementposition", "SOUTH");
		airplane2 = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// The package image on this panel is also centered and shown only while throwPackage is
		// true. It uses the same 25 by 15 size as on the island panel.
		control = addElement(new ControlImage2D (), "packageImage2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromThePlanePanel"). 
			setProperty("x", "xPackage"). 
			setProperty("y", "yPackage"). 
			setProperty("sizeX", "25"). 
			setProperty("sizeY", "15"). 
			setProperty("visible", "throwPackage"). 
			setProperty("imageFile", _simulation.translateString("View.packageImage2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/paquete.gif\"")). 
			setProperty("elementposition", "CENTERED");
		packageImage2 = (org.opensourcephysics.drawing2d.ElementImage) control.getObject();
		// This arrow has the same components as vPackage but its own visibility method, so each
		// panel can show or hide its arrow separately.
		control = addElement(new ControlArrow2D (), "vPackage2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromThePlanePanel"). 
			setProperty("x", "xPackage"). 
			setProperty("y", "yPackage"). 
			setProperty("sizeX", "vxPackage"). 
			setProperty("sizeY", "vyPackage"). 
			setProperty("visible", "%_model._method_for_vPackage2_visible()%"). 
			setProperty("fillColor", "RED");
		vPackage2 = (org.opensourcephysics.drawing2d.ElementArrow) control.getObject();
		// This trail reads the same inputs and active flag as packageTrail, but it has no menuName
		// and has its own visibility method.
		control = addElement(new ControlTrail2D (), "packageTrail2"). 
			setProperty("_ejs_SecondAction_", "updateAfterModelAction()"). 
			setProperty("parent", "fromThePlanePanel"). 
			setProperty("inputX", "xPackage"). 
			setProperty("inputY", "yPackage"). 
			setProperty("visible", "%_model._method_for_packageTrail2_visible()%"). 
			setProperty("active", "throwPackage"). 
			setProperty("norepeat", "true");
		packageTrail2 = (org.opensourcephysics.drawing2d.ElementTrail) control.getObject();
	}  

	// Method to reset the view
	public void reset () {
		// reset re-applies only the constant and translated properties set in createControl:
		// titles, texts, images, formats, sizes, borders and colors. It does not touch bindings
		// such as variable, x, y, minimumX, visible expressions, actions or parent, so these stay
		// as they were created.
		getElement("mainFrame"). 
			setProperty("title", _simulation.translateString("View.mainFrame.title", 
			"\"Throwing a package from an airplane\"")). 
			setProperty("visible", "true");
		// These bare getElement calls set no property and leave those elements unchanged.
		getElement("upPanel"); 
		getElement("upLeftPanel"); 
		getElement("resetButton"). 
			setProperty("image", _simulation.translateString("View.resetButton.image", 
			"\"/org/opensourcephysics/resources/controls/images/reset1.gif\"")). 
			setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", 
			"\"Reset the simulation\""));
		getElement("stepButton"). 
			setProperty("image", _simulation.translateString("View.stepButton.image", 
			"\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")). 
			setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", 
			"\"Step the simulation\""));
		getElement("twoStatesButton"). 
			setProperty("tooltip", _simulation.translateString("View.twoStatesButton.tooltip", 
			"\"Play/pause the simulation\"")). 
			setProperty("imageOn", _simulation.translateString("View.twoStatesButton.imageOn", 
			"/org/opensourcephysics/resources/controls/images/play.gif")). 
			setProperty("imageOff", _simulation.translateString("View.twoStatesButton.imageOff", 
			"/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("throwButton"). 
			setProperty("image", _simulation.translateString("View.throwButton.image", 
			"\"/org/opensourcephysics/resources/controls/images/close.gif\"")). 
			setProperty("font", "Dialog,BOLD,12"). 
			setProperty("tooltip", _simulation.translateString("View.throwButton.tooltip", 
			"\"Release the package\""));
		getElement("upRightPanel"); 
		getElement("showTracePackage"). 
			setProperty("text", _simulation.translateString("View.showTracePackage.text", 
			"\"Show trajectory\""));
		getElement("showVelocityPackage"). 
			setProperty("text", _simulation.translateString("View.showVelocityPackage.text", 
			"\"Show velocity\""));
		getElement("slowMotion"). 
			setProperty("text", _simulation.translateString("View.slowMotion.text", 
			"\"Slow motion\""));
		getElement("frictionOnnew"). 
			setProperty("text", _simulation.translateString("View.frictionOnnew.text", 
			"\"Air friction\""));
		// The sound panel is hidden again on every reset.
		getElement("soundPanel"). 
			setProperty("visible", "false");
		getElement("sound"). 
			setProperty("text", _simulation.translateString("View.sound.text", 
			"\"Sound\""));
		getElement("downPanel"). 
			setProperty("borderType", "LOWERED_ETCHED");
		getElement("downLeftPanel"); 
		getElement("planePanel"); 
		getElement("panelLabels"); 
		getElement("labelAltitude"). 
			setProperty("text", _simulation.translateString("View.labelAltitude.text", 
			"\" Flight altitude (m) = \"")). 
			setProperty("alignment", "RIGHT");
		getElement("labelVelocity"). 
			setProperty("text", _simulation.translateString("View.labelVelocity.text", 
			"\" Plane velocity (m/s) = \"")). 
			setProperty("alignment", "RIGHT");
		getElement("panelFields"); 
		getElement("fieldAltitude"). 
			setProperty("format", _simulation.translateString("View.fieldAltitude.format", 
			"\"0.##\"")). 
			setProperty("columns", "5");
		getElement("fieldVelocity"). 
			setProperty("format", _simulation.translateString("View.fieldVelocity.format", 
			"\"0.##\"")). 
			setProperty("columns", "5");
		getElement("downRightPanel"); 
		getElement("panelTimes"); 
		getElement("panelLabels3"); 
		getElement("labelTime"). 
			setProperty("text", _simulation.translateString("View.labelTime.text", 
			"\"Simulation time (s) =\"")). 
			setProperty("alignment", "RIGHT");
		getElement("labelThrowTime"). 
			setProperty("text", _simulation.translateString("View.labelThrowTime.text", 
			"\"Fall duration (s) =\""));
		getElement("panelFields3"); 
		// The read-only fields get editable false and a light gray background again. Their
		// variable bindings, t and tThrow, are not re-set here.
		getElement("fieldTime"). 
			setProperty("format", _simulation.translateString("View.fieldTime.format", 
			"\"0.00\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		getElement("fieldThrowTime"). 
			setProperty("format", _simulation.translateString("View.fieldThrowTime.format", 
			"\"0.00\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		getElement("panelData"); 
		getElement("panelLabels2"); 
		getElement("labelDistance"). 
			setProperty("text", _simulation.translateString("View.labelDistance.text", 
			"\" Distance to island (m) =\""));
		getElement("labelGravity"). 
			setProperty("text", _simulation.translateString("View.labelGravity.text", 
			"\"Gravity (m/s^2) =\"")). 
			setProperty("alignment", "RIGHT");
		getElement("panelFields2"); 
		getElement("fieldDistance"). 
			setProperty("format", _simulation.translateString("View.fieldDistance.format", 
			"\"0.00\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		getElement("fieldGravity"). 
			setProperty("format", _simulation.translateString("View.fieldGravity.format", 
			"\"0.##\"")). 
			setProperty("editable", "false"). 
			setProperty("columns", "5"). 
			setProperty("background", "LIGHTGRAY");
		getElement("tabbedPanel"). 
			setProperty("tabTitles", _simulation.translateString("View.tabbedPanel.tabTitles", 
			"\"As seen from the island,As seen from a companion plane\""));
		// Autoscale is switched off again and the menu name and formats are reapplied. The minimum
		// and maximum bindings are not, so the axes still follow the model.
		getElement("fromTheIslandPanel"). 
			setProperty("autoscaleX", "false"). 
			setProperty("autoscaleY", "false"). 
			setProperty("menuName", _simulation.translateString("View.fromTheIslandPanel.menuName", 
			"\"Island view panel\"")). 
			setProperty("aliasing", "false"). 
			setProperty("xFormat", _simulation.translateString("View.fromTheIslandPanel.xFormat", 
			"\"x = 0.## m - \"")). 
			setProperty("yFormat", _simulation.translateString("View.fromTheIslandPanel.yFormat", 
			"\"y = 0.## m\""));
		getElement("background"). 
			setProperty("imageFile", _simulation.translateString("View.background.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/cielo.jpg\"")). 
			setProperty("elementposition", "SOUTH");
		getElement("island"). 
			setProperty("sizeX", "150"). 
			setProperty("sizeY", "70"). 
			setProperty("imageFile", _simulation.translateString("View.island.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/isla.gif\"")). 
			setProperty("elementposition", "SOUTH");
		getElement("airplane"). 
			setProperty("sizeX", "120"). 
			setProperty("sizeY", "40"). 
			setProperty("imageFile", _simulation.translateString("View.airplane.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/hercules.gif\"")). 
			setProperty("elementposition", "SOUTH");
		// Only the trail's menu name and norepeat are reapplied. Its input and active bindings
		// stay from createControl.
		getElement("packageTrail"). 
			setProperty("menuName", _simulation.translateString("View.packageTrail.menuName", 
			"\"Package trail\"")). 
			setProperty("norepeat", "true");
		getElement("packageImage"). 
			setProperty("sizeX", "25"). 
			setProperty("sizeY", "15"). 
			setProperty("imageFile", _simulation.translateString("View.packageImage.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/paquete.gif\"")). 
			setProperty("elementposition", "CENTERED");
		getElement("vPackage"). 
			setProperty("fillColor", "RED");
		getElement("fromThePlanePanel"). 
			setProperty("autoscaleX", "false"). 
			setProperty("autoscaleY", "false"). 
			setProperty("menuName", _simulation.translateString("View.fromThePlanePanel.menuName", 
			"\"Plane view panel\"")). 
			setProperty("aliasing", "false"). 
			setProperty("xFormat", _simulation.translateString("View.fromThePlanePanel.xFormat", 
			"\"x = 0.## m - \"")). 
			setProperty("yFormat", _simulation.translateString("View.fromThePlanePanel.yFormat", 
			"\"y = 0.## m\""));
		getElement("background2"). 
			setProperty("imageFile", _simulation.translateString("View.background2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/cielo.jpg\"")). 
			setProperty("elementposition", "SOUTH");
		getElement("island2"). 
			setProperty("sizeX", "150"). 
			setProperty("sizeY", "70"). 
			setProperty("imageFile", _simulation.translateString("View.island2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/isla.gif\"")). 
			setProperty("elementposition", "SOUTH");
		getElement("airplane2"). 
			setProperty("sizeX", "120"). 
			setProperty("sizeY", "40"). 
			setProperty("imageFile", _simulation.translateString("View.airplane2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/hercules.gif\"")). 
			setProperty("elementposition", "SOUTH");
		getElement("packageImage2"). 
			setProperty("sizeX", "25"). 
			setProperty("sizeY", "15"). 
			setProperty("imageFile", _simulation.translateString("View.packageImage2.imageFile", 
			"\"./ThrowingPackageFromAnAirplane/paquete.gif\"")). 
			setProperty("elementposition", "CENTERED");
		getElement("vPackage2"). 
			setProperty("fillColor", "RED");
		getElement("packageTrail2"). 
			setProperty("norepeat", "true");
		// Every flag goes back to true before super.reset runs, so no variable stays blocked after
		// a reset and propagateValues may push each model value again.
		__xmax_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__xIsland_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__xAirplane_canBeChanged__ = true;
		__yAirplane_canBeChanged__ = true;
		__vxAirplane_canBeChanged__ = true;
		__massPackage_canBeChanged__ = true;
		__xPackage_canBeChanged__ = true;
		__yPackage_canBeChanged__ = true;
		__vxPackage_canBeChanged__ = true;
		__vyPackage_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__tThrow_canBeChanged__ = true;
		__friction_canBeChanged__ = true;
		__throwPackage_canBeChanged__ = true;
		__showTrace_canBeChanged__ = true;
		__showVyPackage_canBeChanged__ = true;
		__impact_canBeChanged__ = true;
		__frictionOn_canBeChanged__ = true;
		__impactSound_canBeChanged__ = true;
		__fallSound_canBeChanged__ = true;
		__message_canBeChanged__ = true;
		// The superclass reset runs last, after the properties and flags above are restored.
		super.reset();
	}

	// Read method (nothing to read in bulk)
	public void read () {
	}

	// Read method for every variable (called by GUI when exists)
	public void read (String _n) {
		// read copies one view value into the model field of the same name and lifts that
		// variable's block. The name is checked with a chain of separate ifs, but because all the
		// names differ, at most one branch runs. An unknown name or null changes nothing, since a
		// constant's equals(null) is false.
		if ("xmax".equals(_n)) {
			// Numeric variables are read with getDouble and stored straight into the model's
			// double field, with no range check.
			_model.xmax = getDouble("xmax");
			__xmax_canBeChanged__ = true;
		}
		if ("xmin".equals(_n)) {
			_model.xmin = getDouble("xmin");
			__xmin_canBeChanged__ = true;
		}
		if ("ymax".equals(_n)) {
			_model.ymax = getDouble("ymax");
			__ymax_canBeChanged__ = true;
		}
		if ("ymin".equals(_n)) {
			_model.ymin = getDouble("ymin");
			__ymin_canBeChanged__ = true;
		}
		if ("xIsland".equals(_n)) {
			_model.xIsland = getDouble("xIsland");
			__xIsland_canBeChanged__ = true;
		}
		if ("g".equals(_n)) {
			_model.g = getDouble("g");
			__g_canBeChanged__ = true;
		}
		if ("xAirplane".equals(_n)) {
			_model.xAirplane = getDouble("xAirplane");
			__xAirplane_canBeChanged__ = true;
		}
		if ("yAirplane".equals(_n)) {
			_model.yAirplane = getDouble("yAirplane");
			__yAirplane_canBeChanged__ = true;
		}
		if ("vxAirplane".equals(_n)) {
			_model.vxAirplane = getDouble("vxAirplane");
			__vxAirplane_canBeChanged__ = true;
		}
		if ("massPackage".equals(_n)) {
			_model.massPackage = getDouble("massPackage");
			__massPackage_canBeChanged__ = true;
		}
		if ("xPackage".equals(_n)) {
			_model.xPackage = getDouble("xPackage");
			__xPackage_canBeChanged__ = true;
		}
		if ("yPackage".equals(_n)) {
			_model.yPackage = getDouble("yPackage");
			__yPackage_canBeChanged__ = true;
		}
		if ("vxPackage".equals(_n)) {
			_model.vxPackage = getDouble("vxPackage");
			__vxPackage_canBeChanged__ = true;
		}
		if ("vyPackage".equals(_n)) {
			_model.vyPackage = getDouble("vyPackage");
			__vyPackage_canBeChanged__ = true;
		}
		if ("dt".equals(_n)) {
			_model.dt = getDouble("dt");
			__dt_canBeChanged__ = true;
		}
		if ("t".equals(_n)) {
			_model.t = getDouble("t");
			__t_canBeChanged__ = true;
		}
		if ("tThrow".equals(_n)) {
			_model.tThrow = getDouble("tThrow");
			__tThrow_canBeChanged__ = true;
		}
		if ("friction".equals(_n)) {
			_model.friction = getDouble("friction");
			__friction_canBeChanged__ = true;
		}
		if ("throwPackage".equals(_n)) {
			// Boolean variables such as throwPackage are read with getBoolean. The checkboxes
			// bound above reach the model through these branches.
			_model.throwPackage = getBoolean("throwPackage");
			__throwPackage_canBeChanged__ = true;
		}
		if ("showTrace".equals(_n)) {
			_model.showTrace = getBoolean("showTrace");
			__showTrace_canBeChanged__ = true;
		}
		if ("showVyPackage".equals(_n)) {
			_model.showVyPackage = getBoolean("showVyPackage");
			__showVyPackage_canBeChanged__ = true;
		}
		if ("impact".equals(_n)) {
			_model.impact = getBoolean("impact");
			__impact_canBeChanged__ = true;
		}
		if ("frictionOn".equals(_n)) {
			_model.frictionOn = getBoolean("frictionOn");
			__frictionOn_canBeChanged__ = true;
		}
		if ("impactSound".equals(_n)) {
			// The sound values travel as plain objects and are cast to java.applet.AudioClip. An
			// object of any other type makes this cast throw ClassCastException.
			_model.impactSound = ((java.applet.AudioClip) getObject("impactSound"));
			__impactSound_canBeChanged__ = true;
		}
		if ("fallSound".equals(_n)) {
			_model.fallSound = ((java.applet.AudioClip) getObject("fallSound"));
			__fallSound_canBeChanged__ = true;
		}
		if ("message".equals(_n)) {
			// The message string copied here is also the one both drawing panels show as their
			// top-right message.
			_model.message = getString("message");
			__message_canBeChanged__ = true;
		}
	}

	// Method to propagate the model values to the view
	public void propagateValues () {
		// Values are pushed in a fixed order: the play and pause states always, then each variable
		// only while its flag is true. For example, after blockVariable("t"), fieldTime keeps its
		// shown value while the model's t moves on, until read("t") or reset sets the flag back.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		if (__xmax_canBeChanged__) setValue("xmax", _model.xmax);
		if (__xmin_canBeChanged__) setValue("xmin", _model.xmin);
		if (__ymax_canBeChanged__) setValue("ymax", _model.ymax);
		if (__ymin_canBeChanged__) setValue("ymin", _model.ymin);
		if (__xIsland_canBeChanged__) setValue("xIsland", _model.xIsland);
		if (__g_canBeChanged__) setValue("g", _model.g);
		if (__xAirplane_canBeChanged__) setValue("xAirplane", _model.xAirplane);
		if (__yAirplane_canBeChanged__) setValue("yAirplane", _model.yAirplane);
		if (__vxAirplane_canBeChanged__) setValue("vxAirplane", _model.vxAirplane);
		if (__massPackage_canBeChanged__) setValue("massPackage", _model.massPackage);
		if (__xPackage_canBeChanged__) setValue("xPackage", _model.xPackage);
		if (__yPackage_canBeChanged__) setValue("yPackage", _model.yPackage);
		if (__vxPackage_canBeChanged__) setValue("vxPackage", _model.vxPackage);
		if (__vyPackage_canBeChanged__) setValue("vyPackage", _model.vyPackage);
		if (__dt_canBeChanged__) setValue("dt", _model.dt);
		if (__t_canBeChanged__) setValue("t", _model.t);
		if (__tThrow_canBeChanged__) setValue("tThrow", _model.tThrow);
		if (__friction_canBeChanged__) setValue("friction", _model.friction);
		if (__throwPackage_canBeChanged__) setValue("throwPackage", _model.throwPackage);
		if (__showTrace_canBeChanged__) setValue("showTrace", _model.showTrace);
		if (__showVyPackage_canBeChanged__) setValue("showVyPackage", _model.showVyPackage);
		if (__impact_canBeChanged__) setValue("impact", _model.impact);
		if (__frictionOn_canBeChanged__) setValue("frictionOn", _model.frictionOn);
		// The sound clips are pushed as objects, the same way read casts them back on the way in.
		if (__impactSound_canBeChanged__) setValue("impactSound", _model.impactSound);
		if (__fallSound_canBeChanged__) setValue("fallSound", _model.fallSound);
		if (__message_canBeChanged__) setValue("message", _model.message);
	}

	// Method to block the change of certain variables in the GUI
	public void blockVariable(String name) {
		// blockVariable clears the named variable's flag so that propagateValues skips it. An
		// unknown name does nothing, and blocking a name twice is the same as blocking it once.
		// Only read for that name, or reset, sets the flag to true again.
		if ("xmax".equals(name)) {
			__xmax_canBeChanged__ = false;
		}
		if ("xmin".equals(name)) {
			__xmin_canBeChanged__ = false;
		}
		if ("ymax".equals(name)) {
			__ymax_canBeChanged__ = false;
		}
		if ("ymin".equals(name)) {
			__ymin_canBeChanged__ = false;
		}
		if ("xIsland".equals(name)) {
			__xIsland_canBeChanged__ = false;
		}
		if ("g".equals(name)) {
			__g_canBeChanged__ = false;
		}
		if ("xAirplane".equals(name)) {
			__xAirplane_canBeChanged__ = false;
		}
		if ("yAirplane".equals(name)) {
			__yAirplane_canBeChanged__ = false;
		}
		if ("vxAirplane".equals(name)) {
			__vxAirplane_canBeChanged__ = false;
		}
		if ("massPackage".equals(name)) {
			__massPackage_canBeChanged__ = false;
		}
		if ("xPackage".equals(name)) {
			__xPackage_canBeChanged__ = false;
		}
		if ("yPackage".equals(name)) {
			__yPackage_canBeChanged__ = false;
		}
		if ("vxPackage".equals(name)) {
			__vxPackage_canBeChanged__ = false;
		}
		if ("vyPackage".equals(name)) {
			__vyPackage_canBeChanged__ = false;
		}
		if ("dt".equals(name)) {
			__dt_canBeChanged__ = false;
		}
		if ("t".equals(name)) {
			__t_canBeChanged__ = false;
		}
		if ("tThrow".equals(name)) {
			__tThrow_canBeChanged__ = false;
		}
		if ("friction".equals(name)) {
			__friction_canBeChanged__ = false;
		}
		if ("throwPackage".equals(name)) {
			__throwPackage_canBeChanged__ = false;
		}
		if ("showTrace".equals(name)) {
			__showTrace_canBeChanged__ = false;
		}
		if ("showVyPackage".equals(name)) {
			__showVyPackage_canBeChanged__ = false;
		}
		if ("impact".equals(name)) {
			__impact_canBeChanged__ = false;
		}
		if ("frictionOn".equals(name)) {
			__frictionOn_canBeChanged__ = false;
		}
		if ("impactSound".equals(name)) {
			__impactSound_canBeChanged__ = false;
		}
		if ("fallSound".equals(name)) {
			__fallSound_canBeChanged__ = false;
		}
		if ("message".equals(name)) {
			__message_canBeChanged__ = false;
		}
	}

}
