/*
 * Stand-in for the runtime's data tool: nothing in this program opens one, so setTool only
 * keeps the tool it is given.
 */
package org.opensourcephysics.tools;

public class ToolForData {

	private static ToolForData tool;

	public static void setTool(ToolForData _tool) {
		tool = _tool;
	}
}
