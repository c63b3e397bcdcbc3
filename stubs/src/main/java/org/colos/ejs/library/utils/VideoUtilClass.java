/*
 * Stand-in for the runtime's video tool: nothing records video.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
