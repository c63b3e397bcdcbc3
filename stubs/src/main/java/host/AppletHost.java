/*
 * Stand-in for a browser's applet plug-in, which exists nowhere here: it gives an applet an
 * AppletStub with a codebase, puts it in a window, calls init() and start(), and stop() when
 * the window closes. Usage: AppletHost APPLET_CLASS WIDTH HEIGHT (the codebase is the working
 * folder).
 */
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost {

	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		show(applet, new File(".").getCanonicalFile().toURI().toURL(), Integer.parseInt(args[1]),
				Integer.parseInt(args[2]));
	}

	/**
	 * Starts the applet in a new window.
	 * @return the window
	 */
	public static JFrame show(Applet applet, URL codebase, int width, int height) {
		JFrame window = new JFrame(applet.getClass().getSimpleName());
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return codebase;
			}

			public URL getCodeBase() {
				return codebase;
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int w, int h) {
			}
		});
		window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
			}
		});
		window.add(applet);
		window.setSize(width, height);
		applet.init();
		applet.start();
		window.setVisible(true);
		return window;
	}
}
