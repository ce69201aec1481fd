/*
 * Loads a picture set's numbered PNG images and its title image as classpath resources under the
 * set's directory; load must run before either getter, and any image whose resource is absent is
 * kept as null.
 */
package valberen.sets;

import java.net.URL;

import javax.swing.ImageIcon;

public class Images {
	
	/** load the images and the title image of the given set */
	public void load(Set aSet) {
		int count=aSet.getImageCount();
		
		_images=new ImageIcon[count];
		for (int i=0;i<count;i++) {
			// Indices below 10 get a leading zero, so index 7 looks up "07.png" and index 12 looks
			// up "12.png".
			String postfix = (i<10) ? "0"+i : ""+i;
			URL url = Images.class.getResource(aSet.getDirectory()+postfix+".png");
			if (url!=null) {
				_images[i] = new ImageIcon(url);
			} else {
				_images[i]= null;
			}
		}
        URL url = Images.class.getResource(aSet.getDirectory()+"title.png");
		if (url!=null) {
			_titleImage = new ImageIcon(url);
		} else {
			_titleImage = null;
		}
	}
	
	public ImageIcon getImage(int index) {
		return _images[index];
	}

	public ImageIcon getTitleImage() {
		return _titleImage;
	}
	
	private ImageIcon[] _images;
	private ImageIcon _titleImage;
}
