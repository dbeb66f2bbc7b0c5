package ch.lanreto.xpertgolden.toolkits.graphic.image;

/**
 * Immutable pair of doubles with no checks, so zero or negative sizes pass through.
 */
public class XSize {

	private final double width;

	private final double height;

	/**
	 * A width and a height, e.g. of a cell or of a logo.
	 *
	 * @param width
	 * @param height
	 */
	public XSize(double width, double height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
