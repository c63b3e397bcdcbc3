/*
 * Builds the Swing window for the viewrotation model and keeps it in step with the model's public
 * fields. The window holds a drawing panel of wheel-style particles, two sliders and two buttons.
 * The constructor resets the model, builds the controls on the event dispatch thread, then
 * registers a listener per variable name. From there read(String) copies one changed view value
 * into the matching model field, and propagateValues pushes every model field back out under the
 * same names. reset reapplies the constant element properties and then calls the base class reset.
 */
package users.ntnu.fkh.viewrotation_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Binds view variables to model fields by string name, so a variable added to the model must be
 * added with the same name to read, propagateValues and the constructor's listener list.
 */
class viewrotationView extends EjsControl implements View {
  /**
   * Supplies the play and pause state published in propagateValues and the translated strings used
   * for titles, formats and button text.
   */
  private viewrotationSimulation _simulation;
  /**
   * Model whose public fields are copied in both directions; it is cast from the simulation's
   * model in the constructor.
   */
  private viewrotation _model;
  
// --------------------------
// Public variables
// --------------------------
  
  public Component Frame;
  /**
   * These component fields are filled only by createControl, so they stay null until it has run
   * and stay null if control creation fails.
   */
  public JPanel Panel;
  public JSlider SliderT;
  public JSlider Sliderfps;
  public JPanel Panel2;
  public JButton reset;
  public JButton playpause;
  public DrawingPanel2D DrawingPanel;
  public ElementSet ParticleSet;
  public InteractiveParticle Particle;
  public ElementSet ParticleSet2;

// --------------------------
// Constructor
// --------------------------
  
  public viewrotationView(viewrotationSimulation simulation, String basePackage, Frame _frame) {
    // The base constructor runs first, so the targets, elements and listeners below are added to
    // an initialised control.
    super(simulation,basePackage,_frame);
    _simulation = simulation;
    // Throws ClassCastException if the simulation's model is not a viewrotation.
    _model = (viewrotation) _simulation.getModel();
    // These target names let property strings such as "_model._method_for_reset_action()" and
    // "_model._onExit()" resolve to these objects.
    addTarget("_simulation", _simulation);
    addTarget("_model",      _model);
    // The model is reset before anything is built, so the first update below starts from the
    // model's initial values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the view is under construction and are switched back on
    // only after the controls exist and have been updated.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is unset, System.getProperty returns null, the URL constructor
    // throws, and the empty catch leaves the user codebase unset.
    try { this.setUserCodebase (new URL(System.getProperty("jnlp.codebase"))); }
    catch (final Exception exc) {}
    // This first update runs before any control element exists.
    update(); // model initialize
    // Make sure control GUI is created on the EventThread to avoid Swing thread-safety problems
    if (SwingUtilities.isEventDispatchThread()) createControl();
    else try { SwingUtilities.invokeAndWait(new java.lang.Runnable() { public void run() { createControl(); } }); }
    catch (InvocationTargetException | InterruptedException exc) {} 
    addElementsMenuEntries();
    // The second update runs once the elements exist, so they show the model's current values
    // before simulation updates resume.
    update();
    setUpdateSimulation(true);
    // Registers one listener per variable, using the same names that read and propagateValues
    // handle; the three lists have to stay in step.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("pi","apply(\"pi\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("T","apply(\"T\")");
    addListener("omega","apply(\"omega\")");
    addListener("cta","apply(\"cta\")");
    addListener("fps","apply(\"fps\")");
    addListener("n","apply(\"n\")");
    addListener("xp","apply(\"xp\")");
    addListener("yp","apply(\"yp\")");
    addListener("cp","apply(\"cp\")");
    addListener("f","apply(\"f\")");
    addListener("xp2","apply(\"xp2\")");
    addListener("yp2","apply(\"yp2\")");
    addListener("l_play","apply(\"l_play\")");
    addListener("l_pause","apply(\"l_pause\")");
    addListener("l_reset","apply(\"l_reset\")");
    addListener("l_init","apply(\"l_init\")");
    addListener("label","apply(\"label\")");
    addListener("l_step","apply(\"l_step\")");
    addListener("l_f","apply(\"l_f\")");
    addListener("l_T","apply(\"l_T\")");
    addListener("sc","apply(\"sc\")");
    addListener("cs","apply(\"cs\")");
    addListener("R","apply(\"R\")");
    addListener("R2","apply(\"R2\")");
  }

// --------------------------
// Override EjsControl methods
// --------------------------
  
  /**
   * Read the values of the View variables
   */
  public void read () {}
  
  /**
   * Read the value of a given variable
   */
  public void read (final String _name) {
    // Each name is tested with its own if, so exactly one branch matches a known name and an
    // unknown name changes nothing.
    if ("range".equals(_name)) _model.range = getDouble("range");
    if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
    if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if ("t".equals(_name)) _model.t = getDouble("t");
    if ("dt".equals(_name)) _model.dt = getDouble("dt");
    if ("size".equals(_name)) _model.size = getDouble("size");
    if ("pi".equals(_name)) _model.pi = getDouble("pi");
    if ("stroke".equals(_name)) _model.stroke = getDouble("stroke");
    if ("x".equals(_name)) _model.x = getDouble("x");
    if ("y".equals(_name)) _model.y = getDouble("y");
    if ("vx".equals(_name)) _model.vx = getDouble("vx");
    if ("vy".equals(_name)) _model.vy = getDouble("vy");
    if ("T".equals(_name)) _model.T = getDouble("T");
    if ("omega".equals(_name)) _model.omega = getDouble("omega");
    if ("cta".equals(_name)) _model.cta = getDouble("cta");
    // fps and n are read as ints, unlike the other numeric variables, which are read as doubles.
    if ("fps".equals(_name)) _model.fps = getInt("fps");
    if ("n".equals(_name)) _model.n = getInt("n");
    // Arrays are copied element by element into the model's existing array, so the model keeps its
    // own array object. For example, a view array of 10 values into a model array of 8 copies only
    // the first 8, while a view array of 5 overwrites indices 0 to 4 and leaves 5 to 7 unchanged.
    if ("xp".equals(_name)) {
      final double _xp[] = (double[])getValue("xp").getObject();
      int _n = _xp.length;
      if (_n>_model.xp.length) _n = _model.xp.length;
      for (int _index=0; _index<_n; _index++) {
        _model.xp[_index] = _xp[_index];
      }
    }
    if ("yp".equals(_name)) {
      final double _yp[] = (double[])getValue("yp").getObject();
      int _n = _yp.length;
      if (_n>_model.yp.length) _n = _model.yp.length;
      for (int _index=0; _index<_n; _index++) {
        _model.yp[_index] = _yp[_index];
      }
    }
    if ("cp".equals(_name)) {
      final double _cp[] = (double[])getValue("cp").getObject();
      int _n = _cp.length;
      if (_n>_model.cp.length) _n = _model.cp.length;
      for (int _index=0; _index<_n; _index++) {
        _model.cp[_index] = _cp[_index];
      }
    }
    // f is the variable the Sliderfps slider is bound to; the separate int fps is only read and
    // published.
    if ("f".equals(_name)) _model.f = getDouble("f");
    if ("xp2".equals(_name)) {
      final double _xp2[] = (double[])getValue("xp2").getObject();
      int _n = _xp2.length;
      if (_n>_model.xp2.length) _n = _model.xp2.length;
      for (int _index=0; _index<_n; _index++) {
        _model.xp2[_index] = _xp2[_index];
      }
    }
    if ("yp2".equals(_name)) {
      final double _yp2[] = (double[])getValue("yp2").getObject();
      int _n = _yp2.length;
      if (_n>_model.yp2.length) _n = _model.yp2.length;
      for (int _index=0; _index<_n; _index++) {
        _model.yp2[_index] = _yp2[_index];
      }
    }
    // The l_ strings and label feed the %...% placeholders in the slider formats and button texts.
    if ("l_play".equals(_name)) _model.l_play = getString("l_play");
    if ("l_pause".equals(_name)) _model.l_pause = getString("l_pause");
    if ("l_reset".equals(_name)) _model.l_reset = getString("l_reset");
    if ("l_init".equals(_name)) _model.l_init = getString("l_init");
    if ("label".equals(_name)) _model.label = getString("label");
    if ("l_step".equals(_name)) _model.l_step = getString("l_step");
    if ("l_f".equals(_name)) _model.l_f = getString("l_f");
    if ("l_T".equals(_name)) _model.l_T = getString("l_T");
    if ("sc".equals(_name)) _model.sc = getDouble("sc");
    if ("cs".equals(_name)) _model.cs = getDouble("cs");
    if ("R".equals(_name)) _model.R = getDouble("R");
    if ("R2".equals(_name)) _model.R2 = getDouble("R2");
  }
  
  /**
   * Propagate the values of the View variables
   */
  public void propagateValues () {
    // _isPaused drives the reset button's enabled property, so that button is enabled only while
    // the simulation is paused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("range",_model.range);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("t",_model.t);
    setValue("dt",_model.dt);
    setValue("size",_model.size);
    setValue("pi",_model.pi);
    setValue("stroke",_model.stroke);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("T",_model.T);
    setValue("omega",_model.omega);
    setValue("cta",_model.cta);
    setValue("fps",_model.fps);
    setValue("n",_model.n);
    // The model arrays are passed whole; read copies values back into these same arrays.
    setValue("xp",_model.xp);
    setValue("yp",_model.yp);
    setValue("cp",_model.cp);
    setValue("f",_model.f);
    setValue("xp2",_model.xp2);
    setValue("yp2",_model.yp2);
    setValue("l_play",_model.l_play);
    setValue("l_pause",_model.l_pause);
    setValue("l_reset",_model.l_reset);
    setValue("l_init",_model.l_init);
    setValue("label",_model.label);
    setValue("l_step",_model.l_step);
    setValue("l_f",_model.l_f);
    setValue("l_T",_model.l_T);
    setValue("sc",_model.sc);
    setValue("cs",_model.cs);
    setValue("R",_model.R);
    setValue("R2",_model.R2);
  }
  
  /**
   * Elements name their parent by string, so each parent must be added before its children: Frame,
   * then Panel, then Panel2, with DrawingPanel before the particles.
   */
  private void createControl () {
    // Adds an invisible 100x100 frame under this name; it is not kept in a field and reset does
    // not touch it.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing this frame exits and first calls the model's _onExit; the title and size come from
    // translatable strings with "Frame" and "500,478" as defaults.
    this.Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("layout","border").setProperty("visible","true").setProperty("location","8,0").setProperty("size",_simulation.translateString("View.Frame.size","\"500,478\"")).getObject();
    this.Panel = (JPanel) addElement(new ControlPanel(),"Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","hbox").getObject();
    // T ranges from 0.1 to 5.0 with 50 ticks, and closest snaps the value to the nearest tick;
    // dragging also calls the model's drag method.
    this.SliderT = (JSlider) addElement(new ControlSlider(),"SliderT").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","T").setProperty("value","4.9980400000000005").setProperty("minimum","0.1").setProperty("maximum","5.0").setProperty("format",_simulation.translateString("View.SliderT.format","%l_T%")).setProperty("ticks","50").setProperty("closest","true").setProperty("dragaction","_model._method_for_SliderT_dragaction()").getObject();
    // This slider is bound to f, not fps, over 0.02 to 10 and has no ticks.
    this.Sliderfps = (JSlider) addElement(new ControlSlider(),"Sliderfps").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("variable","f").setProperty("minimum","0.02").setProperty("maximum","10").setProperty("format",_simulation.translateString("View.Sliderfps.format","%l_f%")).setProperty("dragaction","_model._method_for_Sliderfps_dragaction()").getObject();
    // A grid of 0 rows and 1 column stacks the reset and playpause buttons vertically.
    this.Panel2 = (JPanel) addElement(new ControlPanel(),"Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("layout","grid:0,1,0,0").getObject();
    // The text comes from the l_reset variable, and the button is usable only when _isPaused is
    // true.
    this.reset = (JButton) addElement(new ControlButton(),"reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text",_simulation.translateString("View.reset.text","%l_reset%")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_reset_action()").getObject();
    // The text follows the label variable, so the model can switch between play and pause wording.
    this.playpause = (JButton) addElement(new ControlButton(),"playpause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel2").setProperty("text",_simulation.translateString("View.playpause.text","%label%")).setProperty("enabled","true").setProperty("action","_model._method_for_playpause_action()").getObject();
    // Autoscaling is off, so the axes come only from xmin, xmax, ymin and ymax; square keeps equal
    // scales on both axes.
    this.DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("square","true").getObject();
    // Shows n wheels at positions xp and yp, each rotated by the matching cp entry, with a size
    // and stroke shared with the single particle.
    this.ParticleSet = (ElementSet) addElement(new ControlParticleSet(),"ParticleSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","xp").setProperty("y","yp").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("angle","cp").setProperty("color","lightGray").setProperty("stroke","stroke").getObject();
    // The single wheel is placed at x and y and rotated by cta; enabled false stops the user from
    // dragging it.
    this.Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","x").setProperty("y","y").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("angle","cta").setProperty("color","lightGray").setProperty("stroke","stroke").getObject();
    // The second set shares n and the angles cp with the first set but takes its positions from
    // xp2 and yp2, and it sets no stroke.
    this.ParticleSet2 = (ElementSet) addElement(new ControlParticleSet(),"ParticleSet2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","n").setProperty("x","xp2").setProperty("y","yp2").setProperty("sizex","size").setProperty("sizey","size").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("angle","cp").setProperty("color","lightGray").getObject();
  }
  
  /**
   * Reset the view to the default values but does not reset the Model
   */
  public void reset () {
    // Only constant properties are reapplied; properties bound to model variables are left to the
    // next value propagation.
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Frame")).setProperty("visible","true");
    // Elements looked up with no setter chained keep their current properties.
    getElement("Panel");
    // Restores the slider's initial value and limits, matching the values used in createControl.
    getElement("SliderT").setProperty("value","4.9980400000000005").setProperty("minimum","0.1").setProperty("maximum","5.0").setProperty("ticks","50").setProperty("closest","true");
    getElement("Sliderfps").setProperty("minimum","0.02").setProperty("maximum","10");
    getElement("Panel2");
    getElement("reset");
    getElement("playpause").setProperty("enabled","true");
    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true");
    getElement("ParticleSet").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("color","lightGray");
    getElement("Particle").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("color","lightGray");
    getElement("ParticleSet2").setProperty("enabled","false").setProperty("style","WHEEL").setProperty("color","lightGray");
    // The base class reset runs after the element properties have been restored.
    super.reset();
  }

}
