package utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** class which is responsible for text file input, support methods for procesing lines from input
 * file (load data) */
public class TextFileInput {
	
	public TextFileInput(String aFileName, boolean aRemoveRemarksAndTabAndRtrim) throws IOException {
		_fileName=aFileName;	
		_removeRemarksAndTabAndRtrim=aRemoveRemarksAndTabAndRtrim;
		_in=new BufferedReader(new FileReader(aFileName));
		_lastRow=0;
	}

	public TextFileInput(String aFileName) throws IOException {
		this(aFileName,false);
	}
	
	/** test end of file */
	public boolean isEof() throws IOException {	
		return !_in.ready();
	}

	/** read line and return it - increment last row */
	public String readLine() throws IOException {
		// The counter is raised before the read, so it holds the 1-based number of the line just
		// returned.
		_lastRow++;
		// Remark removal and tab conversion run before ltrim, so leading tabs are removed too when
		// that mode is on.
		return ltrim(readLine(_in));
	}

		
	
	/** close input file */
	public void close() throws IOException {
		_in.close();
	}
	
	
	/** return the last row counter */
	public int getLastRow() {
		return _lastRow;
	}
	
	
	/** return the name of opened file */
	public String getFileName() {
		return _fileName;
	}
	
	
	/** remove leading spaces of line */
	private String ltrim(String aLine) {
		// A line made only of spaces gives "".
		int i=aLine.length();
		for (int j=0;j<aLine.length();j++) {
			if (aLine.charAt(j)!=' ') {
				i=j;
				break;
			}
		}
		return aLine.substring(i);
	}
	
	 
	
	
	/** read and process a line from input: removal of remarks, conversion of \t to spaces, triming of ending spaces */
	private String readLine(BufferedReader aBf) throws IOException {
		String s=aBf.readLine();

		if (_removeRemarksAndTabAndRtrim) {
		    // Everything from the first ';' on is dropped. Example: "a = 1 ; note" becomes "a =
		    // 1".
		    if (s.contains(";")) {
		    	s=s.substring(0,s.indexOf(";"));
		    }
			return removeTabAndRtrim(s);
		} else {
			return s;
		}
	}	
	 
	
	/** convert \t to spaces and trim ending spaces */
	private String removeTabAndRtrim(String aSource) {
		if ((aSource!=null)&&(!aSource.equals("")))	{
			// Byte 9 (tab) is replaced by byte 32 (space), one for one.
			byte[] b = aSource.getBytes();
			for (int i=0;i<b.length;i++) {
				if (b[i]==9) b[i]=32;
			}
			String source = new String(b);
		
			int idx = source.length()-1;
			while ((source.charAt(idx)==' ')&&(idx>0)) {
				idx--;
			}
			return source.substring(0,idx+1);
		} else {
			return "";			
		}			
	}
	
	/** reader of text input */
	private final BufferedReader _in;
	/** last row which has been read */
	private int _lastRow;
	/** name of opened file */
	private final String _fileName;
	/** remove remakrs, convert \t to spaces and trim ending spaces */
	private final boolean _removeRemarksAndTabAndRtrim;
}
