/*
 * Working replacement, written for this project, of the runtime's OSPRuntime: here only the
 * choice of the Swing look and feel that main offers.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {

	/**
	 * Sets the look and feel and whether windows get look-and-feel decorations.
	 * @param decorate true to decorate frames and dialogs with the look and feel
	 * @param name a look-and-feel class name, or the name of an installed one (Metal, Nimbus...)
	 */
	public static void setLookAndFeel(boolean decorate, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name))
				name = info.getClassName();
		try {
			UIManager.setLookAndFeel(name);
		} catch (Exception exc) {
			System.err.println("Look and feel not found: " + name);
		}
	}
}
