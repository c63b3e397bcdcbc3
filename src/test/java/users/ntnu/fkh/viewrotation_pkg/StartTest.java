/*
 * Checks start-up: the no-argument model opens paused with its twelve points placed and turns them
 * rigidly when played; main applies look-and-feel and screen options; numbers format with a
 * decimal point in a comma locale; and the RK4 solver is fourth order.
 */
package users.ntnu.fkh.viewrotation_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.RK4;

/**
 * The program starts, shows its window and turns the wheels.
 */
class StartTest {

	@Test
	void notFiredModelStartsPausedAndTurnsWhenPlayed() throws Exception {
		viewrotation model = new viewrotation();
		assertFalse(model._simulation.isPlaying());
		JFrame frame = (JFrame) model._view.Frame;
		assertEquals("Frame", frame.getTitle());
		assertEquals(500, frame.getWidth());
		assertEquals(478, frame.getHeight());
		assertEquals(new Point(8, 0), frame.getLocation());
		assertTrue(frame.isShowing());
		assertEquals(-100, model._view.DrawingPanel.minimumX);
		assertEquals(100, model._view.DrawingPanel.maximumY);
		assertTrue(model._view.DrawingPanel.square);
		// 1.2571 matches omega = 2π/T for the start period 4.99804, since 6.28319 / 4.99804 ≈
		// 1.25713.
		assertEquals(1.2571, model.omega, 1e-4);
		// Twelve points 30 degrees apart; xp uses radius 80 while yp2 uses 40, half of it.
		for (int i = 0; i < 12; i++) {
			assertEquals(i * 2 * Math.PI / 12, model.cp[i], 1e-12);
			assertEquals(80 * Math.cos(model.cp[i]), model.xp[i], 1e-12);
			assertEquals(40 * Math.sin(model.cp[i]), model.yp2[i], 1e-12);
		}
		model._play();
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> {
			model._pause();
			assertTrue(model.t > 0.2);
			// t advances in whole steps of 0.05, and each angle is its start angle plus omega·t,
			// so the twelve points keep their spacing.
			assertEquals(0, Math.IEEEremainder(model.t, 0.05), 1e-9);
			for (int i = 0; i < 12; i++)
				assertEquals(i * 2 * Math.PI / 12 + model.omega * model.t, model.cp[i], 1e-9);
			assertEquals(80 * Math.sin(model.cp[5]), model.yp[5], 1e-12);
			// The set's angle field is the model's cp array itself, not a copy.
			assertSame(model.cp, model._view.ParticleSet.angle);
			assertEquals(model.cta, model._view.Particle.angle);
		});
		model._onExit();
	}

	@Test
	void mainSetsTheLookAndFeelAndTheScreen() throws Exception {
		LookAndFeel before = UIManager.getLookAndFeel();
		// Windows left by earlier tests are listed so the search below finds only the new frame.
		List<Window> old = Arrays.asList(Window.getWindows());
		System.setProperty("screen", "0");
		try {
			viewrotation.main(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertFalse(JFrame.isDefaultLookAndFeelDecorated());
			Window frame = Arrays.stream(Window.getWindows()).filter(w -> !old.contains(w) && w.isShowing()
					&& "Frame".equals(((JFrame) w).getTitle())).findFirst().get();
			assertEquals(new Point(8, 0), frame.getLocation());
			frame.dispose();
		} finally {
			UIManager.setLookAndFeel(before);
			System.clearProperty("screen");
		}
	}

	@Test
	void numbersShowADecimalPointInACommaLocale() {
		Locale before = Locale.getDefault();
		// Germany's format writes decimals with a comma, yet the title must still read 5.00.
		Locale.setDefault(Locale.GERMANY);
		try {
			viewrotation model = new viewrotation();
			assertEquals("Period T=5.00 s", ((TitledBorder) model._view.SliderT.getBorder()).getTitle());
			model._onExit();
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	void rk4StepIsFourthOrder() {
		double[] state = { 1 };
		RK4 solver = new RK4(new ODE() {
			public double[] getState() {
				return state;
			}

			public void getRate(double[] s, double[] rate) {
				rate[0] = s[0];
			}
		});
		solver.initialize(0.1);
		solver.step();
		// For y' = y, one RK4 step equals the Taylor polynomial of e^h up to h^4, here 1 + 0.1 +
		// 0.005 + 0.000166… + 0.0000041…, matched to 1e-15.
		assertEquals(1 + 0.1 + 0.01 / 2 + 0.001 / 6 + 0.0001 / 24, state[0], 1e-15);
	}
}
