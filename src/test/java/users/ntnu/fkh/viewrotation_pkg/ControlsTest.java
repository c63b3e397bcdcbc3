/*
 * Drives a running model through its Swing controls on the event thread, as a user would:
 * play/pause and the reset button it enables, reset, the period and frequency sliders whose
 * actions keep T, f and omega consistent, values the program sets that must not reach the model,
 * and relabelling for a Chinese locale.
 */
package users.ntnu.fkh.viewrotation_pkg;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The window's controls drive the running model, as a user's clicks and drags would.
 */
class ControlsTest {

	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh model, which starts
	 * playing.
	 */
	private final viewrotation model = new viewrotation(new String[0]);
	private final viewrotationView view = model._view;

	@AfterEach
	void end() throws Exception {
		// Ends the loop for good and disposes the windows, so no timer or frame outlives the test.
		SwingUtilities.invokeAndWait(model::_onExit);
	}

	/** Moves the slider as a user would, to the position of the value. */
	private static void move(JSlider slider, double min, double max, double value) throws Exception {
		// Maps the value linearly from min..max onto 0..getMaximum() and rounds to a whole
		// position.
		SwingUtilities.invokeAndWait(() -> slider.setValue((int) Math.round((value - min) / (max - min) * slider.getMaximum())));
	}

	private static String title(JSlider slider) {
		return ((TitledBorder) slider.getBorder()).getTitle();
	}

	@Test
	void playPauseTogglesTheLoopTheLabelAndTheResetButton() throws Exception {
		assertTrue(model._simulation.isPlaying());
		SwingUtilities.invokeAndWait(view.playpause::doClick);
		assertFalse(model._simulation.isPlaying());
		assertEquals("play", view.playpause.getText());
		assertTrue(view.reset.isEnabled());
		SwingUtilities.invokeAndWait(view.playpause::doClick);
		assertTrue(model._simulation.isPlaying());
		assertEquals("pause", view.playpause.getText());
		assertFalse(view.reset.isEnabled());
	}

	@Test
	void resetRestoresTheModelAndPlays() throws Exception {
		Thread.sleep(200);
		SwingUtilities.invokeAndWait(view.playpause::doClick);
		move(view.SliderT, 0.1, 5, 2.0);
		SwingUtilities.invokeAndWait(() -> {
			view.reset.doClick();
			assertEquals(0, model.t);
			// Reset brings back the start period 4.99804, which the two-decimal title shows as
			// 5.00 although the slider was moved to 2.0.
			assertEquals(4.99804, model.T, 1e-9);
			assertEquals(2 * Math.PI / 12, model.cp[1], 1e-12);
			assertEquals(4.99804, view.getDouble("T"), 1e-9);
			assertEquals("Period T=5.00 s", title(view.SliderT));
			assertEquals("pause", view.playpause.getText());
			assertTrue(model._simulation.isPlaying());
		});
	}

	/**
	 * With T = 2 the drag action gives omega = 2π/T = π and f = 1/T = 0.5, and the frequency
	 * slider's title follows.
	 */
	@Test
	void periodSliderSetsTAndTheDragActionDerivesOmegaAndF() throws Exception {
		move(view.SliderT, 0.1, 5, 2.0);
		assertEquals(2.0, model.T, 1e-9);
		assertEquals(Math.PI, model.omega, 1e-9);
		assertEquals(0.5, model.f, 1e-9);
		assertEquals("Period T=2.00 s", title(view.SliderT));
		assertEquals("frequency f=0.50", title(view.Sliderfps));
	}

	@Test
	void frequencySliderSetsFAndTheDragActionDerivesTAndOmega() throws Exception {
		move(view.Sliderfps, 0.02, 10, 0.25);
		// Slider positions are whole numbers, so T = 1/f = 4 and omega = 2πf = π/2 are only
		// checked to 1e-3.
		assertEquals(4, model.T, 1e-3);
		assertEquals(Math.PI / 2, model.omega, 1e-3);
		assertEquals("frequency f=0.25", title(view.Sliderfps));
		assertEquals("Period T=4.00 s", title(view.SliderT));
	}

	@Test
	void valuesThatTheProgramSetsOnAControlStayOutOfTheModel() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			model._pause();
			// While paused, T is set directly; the view's reset must leave it at 2, so only user
			// changes write a control's value into the model.
			model.T = 2;
			view.reset();
			assertEquals(2, model.T);
		});
	}

	@Test
	void chineseLabelsKeepPlayPauseWorkingAndInitializeTheModel() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			model.locale("en");
			assertEquals("reset", view.reset.getText());
			// The wrong angle shows that switching to zh_tw also initializes the model again,
			// restoring cp[1] to 2π/12.
			model.cp[1] = 7;
			model.locale("zh_tw");
			assertEquals("\u91CD\u8A2D", view.reset.getText());
			assertEquals("\u66AB\u505C", view.playpause.getText());
			assertTrue(title(view.SliderT).startsWith("\u9031\u671FT="));
			assertTrue(title(view.Sliderfps).startsWith("\u983B\u7387 f="));
			assertEquals(2 * Math.PI / 12, model.cp[1], 1e-12);
			// After the relabel the button still toggles, pausing the loop and showing that
			// locale's play label.
			view.playpause.doClick();
			assertFalse(model._simulation.isPlaying());
			assertEquals("\u64AD\u653E", view.playpause.getText());
		});
	}
}
