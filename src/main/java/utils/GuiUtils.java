package utils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

/** class with a few handy functions using GUI utils */
public class GuiUtils {
	
	private GuiUtils() {
	}
	
	/** test whether the application path contains a directory which ends with '!' */ 
	public static void checkApplicationPath() {		
		try {
			// Any failure here, including the check's own exception, shows an error dialog and
			// ends the process with status -1. Jar resource URLs use "!/" to separate the archive
			// from the entry, so such a directory would make those paths ambiguous.
			File dir=new File(System.getProperty("user.dir"));		
			// Walks from the working directory up to the file-system root, testing every directory
			// name on the way.
			while (dir!=null) {
				if (dir.getName().endsWith("!")) {
					throw new RuntimeException("Application path cannot contain directory which ends with '!'");
				} 
				dir=dir.getParentFile();
			}					
		} catch (Throwable ex) {
			ex.printStackTrace();
			errorMessage(ex);
			System.exit(-1);
		}
	}
	
	/** return a relative path from the current path - if relative path to aFile isn't found then 
	 * it returns just absolute path */
	public static String getRelativePath(File aFile) {
		if (aFile==null) return null;
		File f=aFile;
		// The parent of the absolute "." is the working directory itself, e.g. "/home/u/." gives
		// "/home/u".
		File cur = new File(".").getAbsoluteFile().getParentFile();
		int lastPathLength=Integer.MAX_VALUE;
		List<File> list = new LinkedList<>();
		boolean isSubpath = false;
		// Climbs from aFile towards the root, collecting each step, until it meets the working
		// directory. Example: working directory /home/u and aFile /home/u/data/x.txt collect
		// [x.txt, data] and give "data/x.txt".
		while (true) {
			// This compares abstract paths, not canonical ones. A relative aFile, or one written
			// with "..", never matches and falls back to the absolute path.
			if (f.equals(cur)) {
				isSubpath=true;
				break;
			}
			list.add(f);		
			f=f.getParentFile();
			// Stops if a parent is not strictly shorter than its child, so the walk cannot loop
			// forever.
			if ((f==null)||(f.getAbsolutePath().length()>=lastPathLength)) {
				break;
			}
			lastPathLength=f.getAbsolutePath().length();
		}
		StringBuffer sb;
		// If aFile is the working directory itself, the list is empty and the result is "".
		if (isSubpath) {
			int count=list.size();
			sb = new StringBuffer();
			// The list runs from the leaf to the root, so it is read backwards to build the path
			// from the top down.
			for (int i=count-1;i>=0;i--) {
				if (sb.length()!=0) {
					sb.append(File.separator);
				}
				sb.append(list.get(i).getName());
			}
			return sb.toString();
		}
		
		return aFile.getAbsolutePath();
	}
	
	
	/** generate the point for setting up the center of frame aSize in the center of the screen */
	public static Point centerWindow(Dimension aSize) {
	   Point coord = new Point();
	   Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();

	   // Example: a 1920x1080 screen and a 400x300 window give (760, 390). A window larger than
	   // the screen gets negative coordinates.
	   dScreen.width-=aSize.width;
	   dScreen.height-=aSize.height;

	   dScreen.width/=2;
	   dScreen.height/=2;
	   
	   coord.setLocation(dScreen.width,dScreen.height);
	   return coord;
	}
	
	
	/** generate the point for setting up the center of frame with sizes aWidth and aHeight in the center of the screen */
	public static Point centerWindow(int aWidth,int aHeight) {
		return centerWindow(new Dimension(aWidth,aHeight));
	}

	
	/** Yes/No question, default answer is aDefaultAnswer 
	 * don't call this method in initializer because parent frame isn't visible */
	public static boolean yesNoQuestion(Window aParent,String aQuestion,String aTitle,boolean aDefaultAnswer) {
		// A missing or hidden parent is replaced by a temporary frame. Only that temporary frame
		// is disposed after the modal dialog returns; the caller's window is never disposed.
		Window newParent=checkParentWindow(aParent,aTitle);
		// Closing the dialog or pressing Escape counts as No.
		boolean res=yesNoDialog(newParent,aQuestion,aTitle,JOptionPane.QUESTION_MESSAGE,aDefaultAnswer);
		closeCreatedWindow(aParent,newParent);
		return res;
	}
	
	
	/** Yes/No warning, default answer is aDefaultAnswer 
	 * don't call this method in initializer because parent frame isn't visible */
	public static boolean yesNoWarning(Window aParent,String aQuestion,String aTitle,boolean aDefaultAnswer) {
		Window newParent=checkParentWindow(aParent,aTitle);
		boolean res=yesNoDialog(newParent,aQuestion,aTitle,JOptionPane.WARNING_MESSAGE,aDefaultAnswer);
		closeCreatedWindow(aParent,newParent);
		return res;
	}
	
	
	/** Yes/No/Cancel question, default answer is aDefaultAnswer 
	 * don't call this method in initializer because parent frame isn't visible */
	public static int yesNoCancelQuestion(Window aParent,String aQuestion,String aTitle,int aDefaultAnswer) {
		Window newParent=checkParentWindow(aParent,aTitle);
		// Returns 1 for Yes, 0 for No and 2 for Cancel, for closing the window and for Escape.
		int res=yesNoCancelDialog(newParent,aQuestion,aTitle,JOptionPane.QUESTION_MESSAGE,aDefaultAnswer);
		closeCreatedWindow(aParent,newParent);
		return res;
	}
	
	
	/** Yes/No/Cancel warning, default answer is aDefaultAnswer 
	 * don't call this method in initializer because parent frame isn't visible */
	public static int yesNoCancelWarning(Window aParent,String aQuestion,String aTitle,int aDefaultAnswer) {
		Window newParent=checkParentWindow(aParent,aTitle);
		int res=yesNoCancelDialog(newParent,aQuestion,aTitle,JOptionPane.WARNING_MESSAGE,aDefaultAnswer);
		closeCreatedWindow(aParent,newParent);
		return res;
	}
	
	
	/** information text, don't call this method in initializer because parent frame isn't visible */
	public static void infoMessage(Window aParent,String aMessage,String aTitle) {
		Window newParent=checkParentWindow(aParent,aTitle);
		
	    Dimension dim=new Dimension(80,23);
	    final JButton btnOK=new JButton("OK");
	    btnOK.setPreferredSize(dim);
	    btnOK.setFocusable(false);	    
	    Object[] answers = new Object[] {btnOK};

	    // OK is both the default and the close answer, so the result carries no information and is
	    // ignored.
	    dialogRut(newParent,aMessage,aTitle,JOptionPane.INFORMATION_MESSAGE,answers,btnOK,btnOK);
		closeCreatedWindow(aParent,newParent);
	}
	
	
	/** warning message, don't call this method in initializer because parent frame isn't visible */
	public static void warningMessage(Window aParent,String aMessage,String aTitle) {
		Window newParent=checkParentWindow(aParent,aTitle);
		
	    Dimension dim=new Dimension(80,23);
	    final JButton btnOK=new JButton("OK");
	    btnOK.setPreferredSize(dim);
	    btnOK.setFocusable(false);	    
	    Object[] answers = new Object[] {btnOK};

	    dialogRut(newParent,aMessage,aTitle,JOptionPane.WARNING_MESSAGE,answers,btnOK,btnOK);
		closeCreatedWindow(aParent,newParent);
	}
	
	
	/** error message, don't call this method in initializer because parent frame isn't visible */
	public static void errorMessage(Window aParent,String aMessage,String aTitle) {
		Window newParent=checkParentWindow(aParent,aTitle);
		
	    Dimension dim=new Dimension(70,23);
	    final JButton btnOK=new JButton("OK");
	    btnOK.setPreferredSize(dim);
	    btnOK.setFocusable(false);
	    Object[] answers = new Object[] {btnOK};

	    dialogRut(newParent,aMessage,aTitle,JOptionPane.ERROR_MESSAGE,answers,btnOK,btnOK);
		closeCreatedWindow(aParent,newParent);
	}
	
	
	/** error message, don't call this method in initializer because parent frame isn't visible */
	public static void errorMessage(Window aParent,Throwable aException) {
		// The title is the word Error in the current language, and the message is the exception
		// text as it stands.
		errorMessage(aParent,aException.getMessage(),getTextError());
	}
	
	
	/** error message without a parent window */
	public static void errorMessage(Throwable aException) {
		errorMessage(null,aException);
	}
	
	
	
	/** opens a file dialog to open one file of extension aExtension, all files can be selected,
	 *  files which are different to aExtension are disabled. Return selected file or null 
	 *  - if user cancels dialog */
	public static File openFileDialog(Window aParent,String aTitle,String aOpenText,String aExtension,String aExtensionDescription,File aDirectory,File aSelectedFile) {
		return openFileDialog(aParent,aTitle,aOpenText,new String[] {aExtension},aExtensionDescription,aDirectory,aSelectedFile);
	}
	
	
	/** opens a file dialog to open one file of extensions aExtensions, all files can be selected,
	 *  files which are different to aExtensions are disabled. Return selected file or null 
	 *  - if user cancels dialog */
	public static File openFileDialog(Window aParent,String aTitle,String aOpenText,String[] aExtensions,String aExtensionDescription,File aDirectory,File aSelectedFile) {
		Window newParent=checkParentWindow(aParent,aTitle);
		File res=openFileDialogRut(newParent,aTitle,aOpenText,aExtensions,aExtensionDescription,aDirectory,aSelectedFile);
		closeCreatedWindow(aParent,newParent);
		return res;
	}
	

	/** opens a file dialog to save one file of extension aExtension, all files can be selected,
	 *  files which are different to aExtension are disabled. Return typed file or null 
	 *  - if user cancels dialog - it returns File with proper extension aExtension ! */
	public static File saveFileDialog(Window aParent,String aTitle,String aSaveText,String aExtension,String aExtensionDescription,File aSelectedFile) {
		Window newParent=checkParentWindow(aParent,aTitle);
		File res=saveFileDialogRut(newParent,aTitle,aSaveText,aExtension,aExtensionDescription,aSelectedFile);
		closeCreatedWindow(aParent,newParent);
		return res;
	}
	
	
	/** create an undecorated frame of zero size in the center of the screen */
	public static Window createUnvisibleWindow(String aTitle, Image aIcon) {
	    // The frame is made visible so it can own modal dialogs. Callers must dispose it; closing
	    // it by the user does nothing.
	    JFrame w=new JFrame(aTitle);                
	    w.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
	    w.setIconImage(aIcon);
	    w.setUndecorated(true);
	    Dimension dim=new Dimension(0,0);
	    w.setPreferredSize(dim);
	    Point center = centerWindow(dim);
	    w.setBounds(center.x,center.y,dim.width,dim.height);
	    w.pack();		
	    w.setVisible(true);
	    return w;
	}
	
	
	/** set language for using in YesNo/YesNoCancel message and file dialogs. By default it is English. */ 
	public static void setLanguage(Languages aLanguage) {
		_language=aLanguage;
	}
	
	
	/** return word Error in proper language */
	public static String getTextError() {
		// Every getter needs a case for each Languages value. A value without a case throws here.
		switch (_language) {
			case ENGLISH: return "Error";
			case SLOVAK: return "Chyba";
			case DEUTSCH: return "Fehler";
			default: throw new RuntimeException(); 
		}
	}
	
	
	/** return word No in proper language */
	public static String getTextNo() {
		switch (_language) {
			case ENGLISH: return "No";
			case SLOVAK: return "Nie";
			case DEUTSCH: return "Nein";
			default: throw new RuntimeException(); 
		}
	}

	
	/** return word Yes in proper language */
	public static String getTextYes() {
		switch (_language) {
			case ENGLISH: return "Yes";
			case SLOVAK: return "Áno";
			case DEUTSCH: return "Ja";
			default: throw new RuntimeException(); 
		}
	}

		
	/** return word Cancel in proper language */
	public static String getTextCancel() {
		switch (_language) {
			case ENGLISH: return "Cancel";
			case SLOVAK: return "Storno";
			case DEUTSCH: return "Abbruch";
			default: throw new RuntimeException(); 
		}
	}

	
	/** return an overwrite question in proper language */
	public static String getTextOverwrite() {
		switch (_language) {
			case ENGLISH: return "Overwrite existing file?";
			case SLOVAK: return "Prepísať existujúci súbor?";
			case DEUTSCH: return "Existierende Datei überschreiben?";
			default: throw new RuntimeException(); 
		}
	}


	/** return an overwrite title in proper language */
	public static String getTextOverwriteTitle() {
		switch (_language) {
			case ENGLISH: return "Overwrite file?";
			case SLOVAK: return "Prepísať súbor?";
			case DEUTSCH: return "Datei überschreiben?";
			default: throw new RuntimeException(); 
		}
	}
	
	
	
	
	
	
	/** create a modal dialog depending of class of window */
	private static JDialog getDialog(Window aWindow,String aTitle,boolean aModal) {
		JDialog dialog=null;		
		// JDialog accepts only a Frame or a Dialog as owner. Any other Window type, and null,
		// gives an ownerless dialog.
		if (aWindow instanceof java.awt.Frame) {
			dialog = new JDialog((java.awt.Frame)aWindow,aTitle,aModal);						
		} else if (aWindow instanceof java.awt.Dialog) { 
			dialog = new JDialog((java.awt.Dialog)aWindow,aTitle,aModal);					
		} else {
			dialog = new JDialog((java.awt.Frame)null,aTitle,aModal);
		}
		
		return dialog;
	}
	
	
	/** return true if result was Yes and false in other cases 
	 * don't call this method in initializer because parent frame isn't visible */
	private static boolean yesNoDialog(Window aParent,String aMessage,String aTitle,int aMessageType,boolean aDefaultAnswer) {
	    Dimension dim=new Dimension(80,23);
	    final JButton btnYes=new JButton(getTextYes());
	    btnYes.setPreferredSize(dim);
	    btnYes.setFocusable(false);
	    final JButton btnNo=new JButton(getTextNo());
	    btnNo.setPreferredSize(dim);
	    btnNo.setFocusable(false);
	    Object[] answers = new Object[] {btnYes, btnNo};
	    Object res=dialogRut(aParent, aMessage, aTitle, aMessageType, answers, aDefaultAnswer ? btnYes : btnNo,btnNo);
	    // The result is compared by identity with the button objects.
	    return res==btnYes;
	}

	
	/** return 1 if result was Yes and 0 if result was No and 2 in other cases 
	 * don't call this method in initializer because parent frame isn't visible */
	private static int yesNoCancelDialog(Window aParent,String aMessage,String aTitle,int aMessageType,int aDefaultAnswer) {
	    Dimension dim=new Dimension(80,23);
	    final JButton btnYes=new JButton(getTextYes());
	    btnYes.setPreferredSize(dim);
	    btnYes.setFocusable(false);
	    final JButton btnNo=new JButton(getTextNo());
	    btnNo.setPreferredSize(dim);
	    btnNo.setFocusable(false);
	    final JButton btnCancel=new JButton(getTextCancel());
	    btnCancel.setPreferredSize(dim);
	    btnCancel.setFocusable(false);
	    Object[] answers = new Object[] {btnYes, btnNo, btnCancel};
	    JButton defaultButton;
	    // Any value other than 0 or 1 makes Cancel the default.
	    switch (aDefaultAnswer) {
		    case 0:		defaultButton=btnNo;	 break;
		    case 1:		defaultButton=btnYes;	 break;
		    default:	defaultButton=btnCancel; break;
	    }
	    Object res=dialogRut(aParent, aMessage, aTitle, aMessageType, answers, defaultButton,btnCancel);
	    if (res==btnYes) return 1;
	    if (res==btnNo) return 0;
	    return 2;
	}
	
	
	
	
	/** show a modal dialog with the given answer buttons and return the selected answer */
	private static Object dialogRut(final Window aParent,String aMessage,String aTitle,int aMessageType,final Object[] aAnswers,JButton aDefaultAnswer,final JButton aOnCloseAnswer) {
	    // Because explicit options are given, the pane shows these buttons instead of the ones for
	    // its option type. The pane's initial value serves as the current selection, and whatever
	    // it holds when the dialog closes is the result.
	    JOptionPane pane = new JOptionPane(aMessage, aMessageType, JOptionPane.YES_NO_OPTION,null, aAnswers,aDefaultAnswer);	    
	    final JDialog dialog = getDialog(aParent,aTitle,true);
        // Clearing the forward traversal keys lets Tab reach the key listener below instead of
        // moving focus. The buttons are not focusable, so keys go to the dialog.
        dialog.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, new HashSet<KeyStroke>());
	    dialog.getContentPane().add(pane);
	    dialog.pack();
	    // The dialog is centred only after pack, because its size is unknown until then.
	    Point p=centerWindow(dialog.getSize());
	    dialog.setLocation(p);
	    dialog.setResizable(false);	    
	    dialog.addKeyListener(new KeyAdapter() {
			 @Override
			 public void keyPressed ( KeyEvent aEvent ) {
			      int selectedAnswerIndex;
			      Object selectedAnswer;
				 switch ( aEvent.getKeyCode() ) {
				      // Enter and Space accept the answer that is currently selected.
				      case KeyEvent.VK_ENTER:
				      case KeyEvent.VK_SPACE:
				    	  dialog.dispose();
				    	  break;
				      // Escape answers with aOnCloseAnswer, the same as closing the window.
				      case KeyEvent.VK_ESCAPE:
				    	  pane.setInitialValue(aOnCloseAnswer);
				    	  dialog.dispose();
				    	  break;
				      // Left stops at the first answer. If the current value is not one of the
				      // answers, index 0 is assumed and nothing moves.
				      case KeyEvent.VK_LEFT:
				    	  selectedAnswerIndex=0;
				    	  selectedAnswer=pane.getInitialValue();
				    	  for (int i=0;i<aAnswers.length;i++) {
				    		  if (aAnswers[i]==selectedAnswer) {
				    			  selectedAnswerIndex=i;  
				    			  break;
				    		  }
				    	  }
				    	  selectedAnswerIndex--;
				    	  if (selectedAnswerIndex>=0) {
				    	      pane.setInitialValue(aAnswers[selectedAnswerIndex]);
				    	      pane.selectInitialValue();
				    	  }
				          break;
				      // Right stops at the last answer.
				      case KeyEvent.VK_RIGHT:
				    	  selectedAnswerIndex=0;
				    	  selectedAnswer=pane.getInitialValue();
				    	  for (int i=0;i<aAnswers.length;i++) {
				    		  if (aAnswers[i]==selectedAnswer) {
				    			  selectedAnswerIndex=i;  
				    			  break;
				    		  }
				    	  }
				    	  selectedAnswerIndex++;
				    	  if (selectedAnswerIndex<=aAnswers.length-1) {
					    	  pane.setInitialValue(aAnswers[selectedAnswerIndex]);
					    	  pane.selectInitialValue();
				    	  }
				          break;
				      // Tab moves to the next answer and wraps from the last back to the first.
				      case KeyEvent.VK_TAB:
				    	  selectedAnswerIndex=0;
				    	  selectedAnswer=pane.getInitialValue();
				    	  for (int i=0;i<aAnswers.length;i++) {
				    		  if (aAnswers[i]==selectedAnswer) {
				    			  selectedAnswerIndex=i;
				    			  break;
				    		  }
				    	  }
				    	  selectedAnswerIndex++;
				    	  if (selectedAnswerIndex>aAnswers.length-1) {
				    		  selectedAnswerIndex=0;
				    	  }
				    	  pane.setInitialValue(aAnswers[selectedAnswerIndex]);
				    	  pane.selectInitialValue();
				          break;
			     }
			 }
        }
	    );	    
  	    dialog.addWindowListener(new WindowAdapter() {
  	      @Override
  	      public void windowClosing(WindowEvent aEvt) {
			  pane.setInitialValue(aOnCloseAnswer);
  	      }
  	    });
  	    // The answers are custom components, which the pane does not close on by itself. Each
  	    // button therefore records itself as the result and disposes the dialog. Every answer must
  	    // be a JButton.
  	    for (int i=0;i<aAnswers.length;i++) {
  	    	final Object answer=aAnswers[i];	    	
  	    	((JButton)answer).addActionListener(new ActionListener() {
  	  	        public void actionPerformed(ActionEvent aEvent) {
  	  	        	pane.setInitialValue(answer);
  	  	        	dialog.dispose();  	  	  	        	
  	  	        }
  	  	    });  	    	
  	    }
	    // This call blocks until one of the listeners disposes the modal dialog.
	    dialog.setVisible(true);	    
	    return pane.getInitialValue();
	}

	
	/** return aParent if it is visible, otherwise create a new undecorated frame to be used as parent */
	private static Window checkParentWindow(Window aParent,String aTitle) {
		if ((aParent==null)||(!aParent.isVisible())) {
			return createUnvisibleWindow(aTitle,null);			
		} else {
			return aParent;
		}
	}
	
	
	private static void closeCreatedWindow(Window aParent,Window aChildren) {
		if (aParent!=aChildren) {
			aChildren.dispose();
		}
	}
	
	
	/** opens a file dialog to open one file of extensions aExtensions, all files can be selected,
	 * files which are different to aExtensions are disabled. Return selected file or null 
	 * - if user cancels dialog */
	private static File openFileDialogRut(Window aParent,String aTitle,String aOpenText,String[] aExtensions,String aExtensionDescription,File aDirectory,File aSelectedFile) {
		// A null aDirectory starts the chooser in the working directory.
		JFileChooser chooser=new JFileChooser(aDirectory==null?new File("."):aDirectory);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setApproveButtonText(aOpenText);
		chooser.setDialogTitle(aTitle);
		if (aSelectedFile!=null) {
			chooser.setSelectedFile(aSelectedFile);	
		}
		// aExtensions must hold at least one element; the first one goes to the constructor and
		// the others are added afterwards.
		MyFileFilter filter=new MyFileFilter(aExtensions[0],aExtensionDescription);
		for (int i=1;i<aExtensions.length;i++) {
			filter.addExtension(aExtensions[i]);
		}
	    chooser.setFileFilter(filter);		
		int retVal = chooser.showOpenDialog(aParent);
		if (retVal == JFileChooser.APPROVE_OPTION){
	    	return chooser.getSelectedFile();
	    }	
	    return null;
	}
	

	/** opens a file dialog to save one file of extension aExtension, all files can be selected,
	 * files which are different to aExtension are disabled. Return typed file or null 
	 * - if user cancels dialog - it returns File with proper extension aExtension ! */
	private static File saveFileDialogRut(Window aParent,String aTitle,String aSaveText,String aExtension,String aExtensionDescription,File aSelectedFile) {
		JFileChooser chooser=new JFileChooser(".");
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setApproveButtonText(aSaveText);
		chooser.setDialogTitle(aTitle);
		MyFileFilter filter=new MyFileFilter(aExtension,aExtensionDescription);
	    chooser.setFileFilter(filter);
	    if (aSelectedFile!=null) {
	    	chooser.setSelectedFile(aSelectedFile);	
	    }
	    do {
		    int retVal = chooser.showSaveDialog(aParent);
			if (retVal == JFileChooser.APPROVE_OPTION){
		    	File f=chooser.getSelectedFile();
		    	String fileName=f.getName();
		    	// The name keeps its own extension only if it is longer than ".ext" and ends with
		    	// it, ignoring case. Example with "txt": "REPORT.TXT" is kept, "report" becomes
		    	// "report.txt" and ".txt" becomes ".txt.txt".
		    	if ((fileName.length()>aExtension.length()+1)&&
		    	    ((("."+aExtension).equalsIgnoreCase(fileName.substring(fileName.length()-aExtension.length()-1)))))
		    	{
		    		// file name already has the extension
		    	} else {
		    		f = new File(f.getParent(),fileName+"."+aExtension);
		    	}
		    	// The existence check uses the name after the extension has been added.
		    	if (!f.exists()) {
		    		return f;
		    	} else {
		    		// Declining the overwrite, which is also the default, shows the chooser again
		    		// with its previous state.
		    		boolean overwrite=yesNoWarning(aParent,getTextOverwrite(),getTextOverwriteTitle(),false);
		    		if (overwrite) {
		    			return f;
		    		}
		    	}
		    }	else {
		    	return null;	
		    }
	    } while (true);
	}
	
	
	/** MyFileFilter class for filtering files during reading and saving files: allows more extensions */
	private static class MyFileFilter extends FileFilter {

	    /*
	     * Creates a file filter with no filters.
	     */
	    private MyFileFilter() {
	         // Keys are lower-case extensions without the dot. The values are never read; only
	         // whether a key is present matters.
	         _filters = new Hashtable<String, MyFileFilter>();
	    }

	     /*
	      * Creates a file filter that accepts files with the given extension.
	      */
	    private MyFileFilter(String extension) {
	         this(extension,null);
	     }

	     /*
	      * Creates a file filter that accepts the given files.
	      */
	    private MyFileFilter(String[] filters) {
	         this(filters, null);
	     }

	     /*
	      * Creates a file filter. If extension
	      * and description are specified, then the file filter will
	      * properly indicate how the described files.
	      */
	    private MyFileFilter(String extension,String description)
	     {
	         this();
	         if(extension!=null) addExtension(extension);
	         if(description!=null) setDescription(description);
	     }

	     /*
	      * Creates a file filter from the given string
	      * array and description.
	      */
	     private MyFileFilter(String[] filters, String description)
	     {
	         this();
	         for (int i = 0; i < filters.length; i++) {
	             // add filters one by one
	             addExtension(filters[i]);
	         }
	         if(description!=null) setDescription(description);
	     }

	     /** Checks if file is accepted/allowed.
	      */
	     public boolean accept(File aFile)
	     {
	         if (aFile != null) {
	             // Directories are always accepted so the user can still navigate.
	             if (aFile.isDirectory()) {
	                 return true;
	             }
	             String extension = getExtension(aFile);
	             // Matching ignores case, because both the stored keys and the extracted extension
	             // are lower case.
	             if ((extension != null)&&(_filters.get(getExtension(aFile)) != null)) {
	                 return true;
	             }
	         }
	         return false;
	     }
	     
	     
		 /** add extension*/
	     public void addExtension(String aExtension)
	     {
	         if(_filters == null) {
	             _filters = new Hashtable<String, MyFileFilter>(5);
	         }
	         // Adding an extension clears the cached description so it is rebuilt on the next
	         // request.
	         _filters.put(aExtension.toLowerCase(), this);
	         _fullDescription = null;
	     }

	     /** 
	      * Returns the human readable description of this filter. For
	      * instance: "JPEG and GIF Image Files (.jpg, .gif)"
	      * @see setDescription
	      * @see setExtensionListInDescription
	      * @see isExtensionListInDescription
	      */
	    @Override
		public String getDescription()
	     {
	         // The description is cached. It is rebuilt after addExtension, setDescription or
	         // setExtensionListInDescription.
	         if(_fullDescription == null) {
	             if(_description == null || isExtensionListInDescription()) {
	                 // Example: description "Text" with txt and log gives "Text (.txt, .log)". The
	                 // order of the extensions follows the Hashtable, not the order in which they
	                 // were added.
	                 _fullDescription = _description==null ? "(" : _description + " (";
	                 // build the description from the extension list
	                 Enumeration<String> extensions = _filters.keys();
	                 if(extensions != null) {
	                     _fullDescription += "." + extensions.nextElement();
	                     while (extensions.hasMoreElements()) {
	                         _fullDescription += ", ." + extensions.nextElement();
	                     }
	                 }
	                 _fullDescription += ")";
	             } else {
	                 _fullDescription = _description;
	             }
	         }
	         return _fullDescription;
	     }
	     
	     /** 
	      * Returns the extension portion of the file's name .
	      * @see #getExtension
	      * @see FileFilter#accept
	      */
	     public String getExtension(File aFile)
	     {
	         if(aFile != null) {
	             String filename = aFile.getName();
	             int i = filename.lastIndexOf('.');
	             // A leading dot (".png") or a trailing dot ("a.") gives null. "A.PNG" gives
	             // "png".
	             if(i>0 && i<filename.length()-1) {
	                 return filename.substring(i+1).toLowerCase();
	             };
	         }
	         return null;
	     }
	     
	     /**
	      * Determines whether the extension list (.jpg, .gif, etc) should
	      * show up in the human readable description.
	      *
	      * Only relevent if a description was provided in the constructor
	      * or using setDescription();
	      * @see getDescription
	      * @see setDescription
	      * @see isExtensionListInDescription
	      */
	    public boolean isExtensionListInDescription() {
	         return _useExtensionsInDescription;
	     }

	     /**
	      * Sets the human readable description of this filter. For
	      * instance: setDescription("JPEG and GIF Image Files")
	      * @see setDescription
	      * @see setExtensionListInDescription
	      * @see isExtensionListInDescription
	      */
	    public void setDescription(String description) {
	         _description = description;
	         _fullDescription = null;
	     }

	     /**
	      * Determines whether the extension list (.jpg, .gif, etc) should
	      * show up in the human readable description.
	      *
	      * Only relevent if a description was provided in the constructor
	      * or using setDescription();
	      * @see getDescription
	      * @see setDescription
	      * @see isExtensionListInDescription
	      */
	    public void setExtensionListInDescription(boolean b) {
	         _useExtensionsInDescription = b;
	         _fullDescription = null;
	     }

	     /** Hashtable holding filters indexed by extension. */
	     private Hashtable<String, MyFileFilter> _filters = null;
	     /** 
	      * String holding human readable description. Optional.
	      */
	     private String _description = null;
	     /** 
	      * String holding complete description. Ignored if _description != null and _useExtensionsInDescription is false.
	      * Constructed as needed.
	      */
	     private String _fullDescription = null;
	     /** 
	      * Flag for using extension list in description.
	      */
	     private boolean _useExtensionsInDescription = true;
	}		
	
	
	
	/** available languages for Yes/No/Cancel message and file dialogs */
	public enum Languages {	ENGLISH, DEUTSCH, SLOVAK };	
	/** language for Yes/No/Cancel message and file dialogs */
	private static Languages _language=Languages.ENGLISH;
}
