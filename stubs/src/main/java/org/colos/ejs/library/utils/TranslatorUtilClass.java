/*
 * Stand-in for the runtime's translator: the project ships no translations, so a string
 * translates to its default.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

public class TranslatorUtilClass {

	public TranslatorUtilClass(Simulation simulation) {
	}

	public String translateString(String key, String defaultValue) {
		return defaultValue;
	}
}
