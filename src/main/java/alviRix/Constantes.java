package alviRix;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Constants of the application: types, enumerations and images.
 */
public class Constantes {

	/** Types of patch. */
	public enum PATCH_TYPE { NOTE, CHORD }

	/** Enumerations. */
	public static class Enums {

		/** States of the application version, shown in the status bar. */
		public enum AppVersionType {
			APP_CNX_FAILED("Can't reach the update server"),
			APP_UP_TO_DATE("Laser Harp Remote Controller is up to date"),
			APP_DOWNLOAD_ON("A new version is available");

			/** Tool tip of the state's icon. */
			public final String toolTip;

			AppVersionType(String toolTip) {
				this.toolTip = toolTip;
			}
		}
	}

	/** Images: blank placeholders made in code. */
	public static class ImageRessources {

		/** Splash image. */
		public static final ImageIcon Img00 = blank(466, 139);

		/** Application version state icon. */
		public static final ImageIcon ImgAppVersion = blank(16, 16);

		/** Window icons. */
		public static final List<Image> iconImageList = List.of(blank(16, 16).getImage(), blank(32, 32).getImage());

		private static ImageIcon blank(int width, int height) {
			return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
		}
	}
}
