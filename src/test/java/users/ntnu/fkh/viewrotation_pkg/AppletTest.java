/*
 * Checks two ways the program starts: as an applet in a host window, where the drawing sits inside
 * the host while the view's own frame stays hidden and closing the host ends the simulation for
 * good, and through main, which opens the intro page at a set size.
 */
package users.ntnu.fkh.viewrotation_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.Arrays;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import host.AppletHost;

/**
 * The applet in the host stand-in, and the intro page.
 */
class AppletTest {

	@Test
	void appletShowsTheViewInTheHostAndStopEndsTheSimulation() throws Exception {
		viewrotationApplet applet = new viewrotationApplet();
		URL codebase = new File(".").toURI().toURL();
		// A one-slot array lets the lambda run by invokeAndWait hand the host window back, since a
		// lambda can only capture effectively final locals.
		JFrame[] host = new JFrame[1];
		SwingUtilities.invokeAndWait(() -> host[0] = AppletHost.show(applet, codebase, 500, 478));
		viewrotation model = (viewrotation) applet._model;
		JFrame frame = (JFrame) model._view.Frame;
		assertFalse(frame.isVisible());
		assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, host[0]));
		assertTrue(model._view.DrawingPanel.isShowing());
		Thread.sleep(200);
		SwingUtilities.invokeAndWait(() -> {
			applet._reset();
			assertEquals(0, model.t);
			assertFalse(frame.isVisible());
			// The wrong angle shows that _initialize puts cp back to its start value of 2π/12.
			model.cp[1] = 7;
			applet._initialize();
			assertEquals(2 * Math.PI / 12, model.cp[1], 1e-12);
		});
		// Closing the host makes AppletHost call applet.stop(); the checks after it expect the
		// loop stopped, the frame disposed, cp freed, and a later _play to start nothing.
		SwingUtilities.invokeAndWait(() -> host[0].dispatchEvent(new WindowEvent(host[0], WindowEvent.WINDOW_CLOSING)));
		assertFalse(model._simulation.isPlaying());
		assertFalse(frame.isDisplayable());
		assertNull(model.cp);
		model._play();
		assertFalse(model._simulation.isPlaying());
	}

	@Test
	void startShowsTheIntroPage() throws Exception {
		viewrotation.main(new String[0]);
		// addDescriptionPage builds its window with invokeLater, so waiting for an empty task
		// queued behind it means the intro window exists before the search.
		SwingUtilities.invokeAndWait(() -> {});
		JFrame intro = (JFrame) Arrays.stream(Window.getWindows())
				.filter(w -> w.isShowing() && "Intro Page".equals(((JFrame) w).getTitle())).findFirst().get();
		assertEquals(671, intro.getWidth());
		assertEquals(344, intro.getHeight());
		JEditorPane page = (JEditorPane) ((JScrollPane) intro.getContentPane().getComponent(0)).getViewport().getView();
		assertTrue(page.getPage().toString().endsWith("users/ntnu/fkh/viewrotation_Intro%201.html"));
	}
}
