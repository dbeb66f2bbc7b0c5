package ch.lanreto.xpertgolden.toolkits.graphic.image;

public class XScalingUtils {

	/**
	 * Returns a scaled logo size to place in a cell with given size.
	 * The logo size is used as a template for ratio of dimensions,
	 * e.g. it takes ratio 0.5 if logo has size 100x200.
	 *
	 * @param cellSize - fixed cell size for a logo
	 * @param logoSize - original size of logo
	 * @return scaled size of the logo that can be placed inside a cell
	 */
	public static XSize getScaledSize(XSize cellSize, XSize logoSize) {
		double ratio = getScalingRatio(cellSize, logoSize);
		// Both dimensions use the same ratio, so the logo keeps its aspect ratio; e.g. cell 50x50
		// and logo 100x200 give ratio 0.25 and size 25x50.
		return new XSize(logoSize.getWidth() * ratio, logoSize.getHeight()	* ratio);
	}

	/**
	 * To scale the logo so it always fits into the cell the horizontal and vertical
	 * scaling coefficients should be equal. To scale the logo so it does not violate
	 * its dimension ratio we select the least possible scaling coefficient for
	 * both dimensions.
	 *
	 * @param cellSize
	 * @param logoSize
	 * @return the ratio
	 */
	private static double getScalingRatio(XSize cellSize, XSize logoSize) {
		// A zero logo dimension yields Infinity or NaN.
		double horizontalRatio = cellSize.getWidth()/logoSize.getWidth();
		double verticalRatio = cellSize.getHeight()/logoSize.getHeight();
		return Math.min(verticalRatio, horizontalRatio);
	}
}
