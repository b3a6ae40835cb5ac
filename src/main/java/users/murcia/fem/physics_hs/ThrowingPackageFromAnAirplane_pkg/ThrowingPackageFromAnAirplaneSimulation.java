/*
 * Builds and drives the simulation for the airplane model. The constructor links itself and a new
 * main view into the model, sets the frame rate and steps per display, resets with autoplay on,
 * adds a description page and picks a locale. setViewLocale pushes translated titles, tooltips,
 * images, label texts and number formats into named view elements, then lets the superclass
 * finish. The window list and the main window both name "mainFrame", and initMoodle opens a
 * MoodleConnection only when the applet supplies all six required parameters.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class ThrowingPackageFromAnAirplaneSimulation extends Simulation {

  /**
   * Typed reference to the view built in the constructor; setViewLocale uses it to reach elements
   * by name.
   */
  private ThrowingPackageFromAnAirplaneView mMainView;
  public ThrowingPackageFromAnAirplaneSimulation(ThrowingPackageFromAnAirplane _model, String _windowName, Frame _parent, URL _codebase, boolean _autoStart) {

      this.videoUtil = new VideoUtil();
      // When osp_ejs is unset, System.getProperty returns null, equals throws a
      // NullPointerException and the catch sets under-EJS to false; only the exact string "true"
      // sets it true.
      try { setUnderEjs(System.getProperty("osp_ejs").equals("true")); } catch(Exception exc) { setUnderEjs(false); }

      setCodebase(_codebase);
      setModel(_model);

      // Links the model back to this simulation, so from here on model and simulation each hold
      // the other.
      _model._simulation = this;

      // One view object goes into both the model's _view and mMainView; setView on the next line
      // registers it with the superclass.
      _model._view = mMainView = new ThrowingPackageFromAnAirplaneView(this, _windowName, _parent);
      setView(_model._view);
      // Only when run as an applet, the applet captures the window named "mainFrame", the same
      // name getWindowsList and getMainWindow return.
      if (_model._isApplet()) { _model._getApplet().captureWindow(_model,"mainFrame"); }


      // 20 frames per second; each frame advances the model by its preferred number of steps per
      // display, read on the next line.
      setFPS(20);
      setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
      // Both branches reset and turn on autoplay; only the order differs. With auto start, autoplay
      // is on before the reset, so the run starts at once; otherwise it is turned on after.
      if(_autoStart) { setAutoplay(true); reset(); } else { reset(); setAutoplay(true); }
      // recreateDescriptionPanel follows so that the panel is rebuilt with the page just added.
      addDescriptionPage("Throwing a package from an airplane",679,297,true);
      recreateDescriptionPanel();
      // A "locale" applet parameter, when present, picks the locale item; without an applet or
      // without that parameter, the current item from getLocaleItem is applied again.
      if(_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null) { setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")), false); } else { setLocaleItem(getLocaleItem(), false); }
  }

  @Override
  public List<String> getWindowsList() {
        // A new list is built on each call, so a caller can change it without touching this
        // simulation.
        List<String> windowsList = new ArrayList<String>();
        windowsList.add("mainFrame");
        
        return windowsList;
  }
  
  @Override
  public String getMainWindow() {
        return "mainFrame";
  }
  
    /**
     * Each translateString call passes a key of the form View.<element>.<property> together with a
     * default literal; most defaults are wrapped in escaped quotes.
     */
    protected void setViewLocale() {
     // The window size string also goes through translateString, so a locale entry can change the
     // window size as well as the title.
     mMainView.getConfigurableElement("mainFrame").setProperty("title",translateString("View.mainFrame.title", "\"Throwing a package from an airplane\"")).setProperty("size",translateString("View.mainFrame.size", "\"775,501\""));
     mMainView.getConfigurableElement("upPanel");
     mMainView.getConfigurableElement("upLeftPanel");
     mMainView.getConfigurableElement("resetButton").setProperty("image",translateString("View.resetButton.image", "\"/org/opensourcephysics/resources/controls/images/reset1.gif\"")).setProperty("tooltip",translateString("View.resetButton.tooltip", "\"Reset the simulation\""));
     mMainView.getConfigurableElement("stepButton").setProperty("image",translateString("View.stepButton.image", "\"/org/opensourcephysics/resources/controls/images/stepforward.gif\"")).setProperty("tooltip",translateString("View.stepButton.tooltip", "\"Step the simulation\""));
     // The imageOn and imageOff defaults are bare paths, without the escaped quotes the other
     // defaults carry.
     mMainView.getConfigurableElement("twoStatesButton").setProperty("tooltip",translateString("View.twoStatesButton.tooltip", "\"Play/pause the simulation\"")).setProperty("imageOn",translateString("View.twoStatesButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.twoStatesButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
     mMainView.getConfigurableElement("throwButton").setProperty("image",translateString("View.throwButton.image", "\"/org/opensourcephysics/resources/controls/images/close.gif\"")).setProperty("tooltip",translateString("View.throwButton.tooltip", "\"Release the package\""));
     mMainView.getConfigurableElement("upRightPanel");
     mMainView.getConfigurableElement("showTracePackage").setProperty("text",translateString("View.showTracePackage.text", "\"Show trajectory\""));
     mMainView.getConfigurableElement("showVelocityPackage").setProperty("text",translateString("View.showVelocityPackage.text", "\"Show velocity\""));
     mMainView.getConfigurableElement("slowMotion").setProperty("text",translateString("View.slowMotion.text", "\"Slow motion\""));
     mMainView.getConfigurableElement("frictionOnnew").setProperty("text",translateString("View.frictionOnnew.text", "\"Air friction\""));
     mMainView.getConfigurableElement("soundPanel");
     mMainView.getConfigurableElement("sound").setProperty("text",translateString("View.sound.text", "\"Sound\""));
     mMainView.getConfigurableElement("downPanel");
     mMainView.getConfigurableElement("downLeftPanel");
     mMainView.getConfigurableElement("planePanel");
     mMainView.getConfigurableElement("panelLabels");
     mMainView.getConfigurableElement("labelAltitude").setProperty("text",translateString("View.labelAltitude.text", "\" Flight altitude (m) = \""));
     mMainView.getConfigurableElement("labelVelocity").setProperty("text",translateString("View.labelVelocity.text", "\" Plane velocity (m/s) = \""));
     mMainView.getConfigurableElement("panelFields");
     mMainView.getConfigurableElement("fieldAltitude").setProperty("format",translateString("View.fieldAltitude.format", "\"0.##\""));
     mMainView.getConfigurableElement("fieldVelocity").setProperty("format",translateString("View.fieldVelocity.format", "\"0.##\""));
     mMainView.getConfigurableElement("downRightPanel");
     mMainView.getConfigurableElement("panelTimes");
     mMainView.getConfigurableElement("panelLabels3");
     mMainView.getConfigurableElement("labelTime").setProperty("text",translateString("View.labelTime.text", "\"Simulation time (s) =\""));
     mMainView.getConfigurableElement("labelThrowTime").setProperty("text",translateString("View.labelThrowTime.text", "\"Fall duration (s) =\""));
     mMainView.getConfigurableElement("panelFields3");
     mMainView.getConfigurableElement("fieldTime").setProperty("format",translateString("View.fieldTime.format", "\"0.00\""));
     mMainView.getConfigurableElement("fieldThrowTime").setProperty("format",translateString("View.fieldThrowTime.format", "\"0.00\""));
     mMainView.getConfigurableElement("panelData");
     mMainView.getConfigurableElement("panelLabels2");
     mMainView.getConfigurableElement("labelDistance").setProperty("text",translateString("View.labelDistance.text", "\" Distance to island (m) =\""));
     mMainView.getConfigurableElement("labelGravity").setProperty("text",translateString("View.labelGravity.text", "\"Gravity (m/s^2) =\""));
     mMainView.getConfigurableElement("panelFields2");
     mMainView.getConfigurableElement("fieldDistance").setProperty("format",translateString("View.fieldDistance.format", "\"0.00\""));
     mMainView.getConfigurableElement("fieldGravity").setProperty("format",translateString("View.fieldGravity.format", "\"0.##\""));
     // Both tab titles come as one comma-separated string, so a translation must keep the comma
     // between them.
     mMainView.getConfigurableElement("tabbedPanel").setProperty("tabTitles",translateString("View.tabbedPanel.tabTitles", "\"As seen from the island,As seen from a companion plane\""));
     mMainView.getConfigurableElement("fromTheIslandPanel").setProperty("menuName",translateString("View.fromTheIslandPanel.menuName", "\"Island view panel\"")).setProperty("xFormat",translateString("View.fromTheIslandPanel.xFormat", "\"x = 0.## m - \"")).setProperty("yFormat",translateString("View.fromTheIslandPanel.yFormat", "\"y = 0.## m\""));
     // The same four image files are set again further down for background2, island2, airplane2
     // and packageImage2 in the second panel.
     mMainView.getConfigurableElement("background").setProperty("imageFile",translateString("View.background.imageFile", "\"./ThrowingPackageFromAnAirplane/cielo.jpg\""));
     mMainView.getConfigurableElement("island").setProperty("imageFile",translateString("View.island.imageFile", "\"./ThrowingPackageFromAnAirplane/isla.gif\""));
     mMainView.getConfigurableElement("airplane").setProperty("imageFile",translateString("View.airplane.imageFile", "\"./ThrowingPackageFromAnAirplane/hercules.gif\""));
     mMainView.getConfigurableElement("packageTrail").setProperty("menuName",translateString("View.packageTrail.menuName", "\"Package trail\""));
     mMainView.getConfigurableElement("packageImage").setProperty("imageFile",translateString("View.packageImage.imageFile", "\"./ThrowingPackageFromAnAirplane/paquete.gif\""));
     mMainView.getConfigurableElement("vPackage");
     mMainView.getConfigurableElement("fromThePlanePanel").setProperty("menuName",translateString("View.fromThePlanePanel.menuName", "\"Plane view panel\"")).setProperty("xFormat",translateString("View.fromThePlanePanel.xFormat", "\"x = 0.## m - \"")).setProperty("yFormat",translateString("View.fromThePlanePanel.yFormat", "\"y = 0.## m\""));
     mMainView.getConfigurableElement("background2").setProperty("imageFile",translateString("View.background2.imageFile", "\"./ThrowingPackageFromAnAirplane/cielo.jpg\""));
     mMainView.getConfigurableElement("island2").setProperty("imageFile",translateString("View.island2.imageFile", "\"./ThrowingPackageFromAnAirplane/isla.gif\""));
     mMainView.getConfigurableElement("airplane2").setProperty("imageFile",translateString("View.airplane2.imageFile", "\"./ThrowingPackageFromAnAirplane/hercules.gif\""));
     mMainView.getConfigurableElement("packageImage2").setProperty("imageFile",translateString("View.packageImage2.imageFile", "\"./ThrowingPackageFromAnAirplane/paquete.gif\""));
     mMainView.getConfigurableElement("vPackage2");
     mMainView.getConfigurableElement("packageTrail2");
     // The superclass step runs only after this class has set its own element properties.
     super.setViewLocale();
   }

  /**
   * Returns whatever applet the superclass gives back; a connection is created only if that applet
   * is non-null and moodle_upload_file, ejsapp_id, user_id, context_id, language and username are
   * all present. If any one is missing, moodle keeps the value the superclass left.
   */
  public LauncherApplet initMoodle() {
        LauncherApplet applet = super.initMoodle();
        if (applet != null && applet.getParameter("moodle_upload_file") != null
                && applet.getParameter("ejsapp_id") != null
                && applet.getParameter("user_id") != null
                && applet.getParameter("context_id") != null
                && applet.getParameter("language") != null
                && applet.getParameter("username") != null) {
            this.moodle = new MoodleConnection(applet, this);
        }
        return applet;
    }
}
