package lordelor.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the manifest. id is derived from url and names its saved files.
 */
public final class Wallpaper implements Serializable {

	public String title;
	public String author;
	public String thumbnailUrl;
	public String url;
	public String id;
}
