package app.math;

/**
 * 2d point
 */

public class Point {
	/**
	 * Integer coordinates only.
	 */
	public int x;
	public int y;
}
