package valberen.sets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

public class Set {

	public Set(String aDirectory) {
			_directory=aDirectory;

			// aDirectory must end with "/", because file names are appended to it directly.
			try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResource(_directory + "info").openConnection().getInputStream()))) {
				// The info file holds the name on its first line and the picture count on its
				// second. A count that is not an integer throws NumberFormatException, which is
				// not wrapped.
				_name=in.readLine();
				_imageCount=Integer.parseInt(in.readLine());
			} catch (IOException ex) {
				throw new UncheckedIOException(ex);
			}			
	}
	
	/** return directory of the set */
	public String getDirectory() {
		return _directory;
	}	

	/** return a set name */
	public String getName() {
		return _name;
	}	
	
	/** return number of pictures in the set without the logo picture */
	public int getImageCount() {		
		return _imageCount;
	}
	
	
	/** pictures directory */
	private final String _directory;	
	/** a set name */
	private String _name;	
	/** number of pictures in the set without the logo picture */
	private int _imageCount;
}
