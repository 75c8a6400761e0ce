package alviRix;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.ImageIcon;

/** Constants of the application. */
public class Constantes {

	public enum PATCH_TYPE { NOTE, CHORD }

	public static class Enums {

		/** Application version states, named in the status bar. */
		public enum AppVersionType { APP_CNX_FAILED, APP_UP_TO_DATE, APP_DOWNLOAD_ON }
	}

	/** Images: blank placeholders made in code. */
	public static class ImageRessources {

		public static final ImageIcon Img00 = blank(466, 139);

		public static final List<Image> iconImageList = List.of(blank(16, 16).getImage());

		private static ImageIcon blank(int width, int height) {
			return new ImageIcon(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
		}
	}
}
