/*
 * Builds the list of picture sets from the "directories" resource, one directory name per line,
 * each becoming a Set rooted at /valberen/sets/<name>/, and tracks the selected set by index. Read
 * failures are rethrown as UncheckedIOException.
 */
package valberen.sets;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.LinkedList;
import java.util.List;

public class ListOfSets {
	public ListOfSets() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getClass().getResource("directories").openConnection().getInputStream()))) {
			String directory;
			while ((directory=in.readLine()) != null) {
				this.add(new Set("/valberen/sets/"+directory+"/"));
			}
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}
	
	
	public void add(Set aPictureSet) {
		_list.add(aPictureSet);
	}
	
	public int getSetsCount() {
		return _list.size();
	}
	
	public Set getPictureSet(int index) {
		return _list.get(index);
	}
	
	public Set getSelectedPictureSet() {
		return _list.get(_selectedSet);
	}
	
	/**
	 * The index is stored unchecked, so an out-of-range value only fails later when
	 * getSelectedPictureSet reads the list.
	 */
	public void selectPictureSet(int index) {
		_selectedSet=index;
	}
	
	public int getSelectPictureSetIndex() {
		return _selectedSet;
	}
	
	
	/** list of sets */
	private final List<Set> _list =new LinkedList<>();
	/** index of selected set */
	private int _selectedSet=0;
}
