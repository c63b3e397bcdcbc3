/*
 * Stand-in for the runtime's full data tool; see ToolForData.
 */
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
