import java.util.Hashtable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Reads images from the resources. Each path is read once and then served from the cache until
 * clear empties it.
 */
final class ImageLoader {

    private static Hashtable cache = new Hashtable();

    /**
     * Returns null when the resource can't be read.
     */
    public static Image load(String path) {
        Image image = (Image) cache.get(path);
        if (image == null) {
            try {
                image = Image.createImage(path);
                cache.put(path, image);
            } catch (Exception e) {
                Logger.log("can't load " + path + ": " + e.toString());
            }
        }
        return image;
    }

    /**
     * A sprite over the image at path, cut into columns by rows equal frames. Null when the
     * resource can't be read.
     */
    public static Sprite load(String path, int columns, int rows) {
        Image image = load(path);
        if (image == null) {
            return null;
        }
        return new Sprite(image, image.getWidth() / columns, image.getHeight() / rows);
    }

    public static void clear() {
        cache.clear();
    }
}
