/*
 * Keeps the application's startup settings in a properties file and restores them at launch.
 * save() snapshots the current directories, serial port, MIDI setup and startup menu options from
 * the Application, Transceiver and MidiPlugIn singletons, then writes them as text key/value
 * pairs. load() parses the file with a fallback for each value and pushes the results into the
 * serial transceiver, the MIDI plug-in, the Application directories and the menu check boxes, in
 * that order. The fields carry values from the parsing step to the init helpers. The constructor
 * leaves the two startup-option fields false until save or load runs.
 */
package alviRix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import alviRix.io.midi.MidiConfiguration;
import alviRix.io.midi.MidiInfoDevice;
import alviRix.io.midi.MidiPlugIn;
import alviRix.io.vcp.Transceiver;

/**
 * This class reads and writes the "lhrc.ini" initialization 
 * file used by the application to start.
 */
public class ApplicationInitManager {

	/*
	 * Content of the file
	 */	
	
	/** Saves directory */
	private File savesDirectory;
	
	/** Firmware files directory */
	private File firmwareDirectory;
	
	/** Midi files directory */
	private File midiFileDirectory;
	
	/** COM port name */
	private String comPortName;

	/** Midi input device name */
	private String midiInputDeviceName;
	
	/** Midi output device name */
	private String midiOutputDeviceName;
	
	/** Midi output channel number */
	private int midiOutputChannelNumber;
	
	/** True if General Midi instruments set is used */
	private boolean useGeneralMidi;
	
	/** General Midi program number */
	private int gmProgramNumber;
	
	/** General Midi sustain level */
	private int gmSustainLevel;
	
	/** True if the StartupWizard is to be shown at start */
	private boolean showStartupWizard;
	
	/** If true, at startup time updates will be automatically checked */
	private boolean autoCheckUpdates;
	
	/*
	 *  Other class fields
	 */
	
	/** Midi plug-in controller */
	private MidiPlugIn midiPlugIn;
	
	/** Serial port transmitter/receiver */
	private Transceiver transceiver;
	
	/** Application access point */
	private Application application;
	
	/** Application base path */
	private String userDir;
	

	/**
	 *	Constructor.
	 */
	public ApplicationInitManager() {
		// userDir is the default for every directory and the fallback used by getFile; the
		// relative name "lhrc.ini" is also resolved against this same working directory.
		userDir = System.getProperty("user.dir");
		midiPlugIn = MidiPlugIn.instance;
		transceiver = Transceiver.instance;
		application = Application.instance;

		this.savesDirectory = new File(userDir);
		this.firmwareDirectory = new File(userDir);
		this.comPortName = "";
		this.midiFileDirectory = new File(userDir);
		this.midiInputDeviceName = "";
		this.midiOutputDeviceName = "";
		this.midiOutputChannelNumber = 0;
		this.useGeneralMidi = false;
		this.gmProgramNumber = 0;
		this.gmSustainLevel = 0;
		
	}
	
	
	/**
	 *	Saves the initialization parameters to file.
	 */
	public void save() {
		MidiConfiguration midiConfiguration;
		midiConfiguration = midiPlugIn.getMidiConfiguration();
		// The fields are refreshed first so they mirror what gets written; the two check-box reads
		// go through MainFrame.instance, so the main menu must already exist when save runs.
		savesDirectory = application.getSavesDirectory();
		firmwareDirectory = application.getFirmwareDirectory();
		midiFileDirectory = application.getMidiFileDirectory();
		comPortName = transceiver.getSerialPortName();
		midiInputDeviceName = getMidiInfoDeviceDescription(midiConfiguration.getInputMidiInfoDevice());
		midiOutputDeviceName = getMidiInfoDeviceDescription(midiConfiguration.getOutputMidiInfoDevice());
		midiOutputChannelNumber = midiConfiguration.getOutputMidiChannel();
		useGeneralMidi = midiConfiguration.isUseGeneralMidiInstrument();
		gmProgramNumber = midiConfiguration.getGeneralMidiProgramNumber();
		gmSustainLevel = midiConfiguration.getGeneralMidiSustain();
		showStartupWizard = application.isSelectedMenuStartupOptionsShowStartupWizardCheckBox();
		autoCheckUpdates = application.isSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox();
		
		Properties props = new Properties();
		OutputStream out = null;
		
		try {
			
			// getCanonicalPath can throw an IOException; the outer catch then skips the rest of
			// the block, so an existing file is neither deleted nor rewritten.
			props.setProperty("SavesDirectory", savesDirectory.getCanonicalPath());
			props.setProperty("FirmwareDirectory", firmwareDirectory.getCanonicalPath());
			props.setProperty("MidiFileDirectory", midiFileDirectory.getCanonicalPath());
			props.setProperty("ComPortName", comPortName);
			props.setProperty("MidiInputDeviceName", midiInputDeviceName);
			props.setProperty("MidiOutputDeviceName", midiOutputDeviceName);
			// Numbers are written as decimal text and booleans as "True"/"False"; on load,
			// Boolean.parseBoolean reads either spelling without regard to case.
			props.setProperty("MidiOutputChannelNumber", "" + midiOutputChannelNumber);
			props.setProperty("UseGeneralMidi", useGeneralMidi ? "True" : "False");
			props.setProperty("GmProgramNumber", "" + gmProgramNumber);
			props.setProperty("GmSustainLevel", "" + gmSustainLevel);
			props.setProperty("ShowStartupOptionsWizard", showStartupWizard ? "True" : "False");	
			props.setProperty("AutoCheckUpdates", autoCheckUpdates ? "True" : "False");	
			
			File f = new File("lhrc.ini");
			if ( f.exists() ) {
				f.delete();
			}
			out = new FileOutputStream ( f );
			// try-with-resources closes the stream after store, which writes the comment line and
			// a timestamp line before the pairs.
			try ( OutputStream stream = out ) {
				props.store(out, "Laser Harp Remote Controller initialization file (LHRC v1.11)");
			}
			
		}
		catch (Exception e ) {
			// Any failure is only printed, so callers cannot tell whether the file was written.
			e.printStackTrace();
        }
		out = null;
		
	}
	
	
	/**
	 *	Loads the initialization parameters from file.
	 */
	public void load() {
		
		Properties props = new Properties();
		InputStream is = null;
		
	    try {
	    	File f = new File("lhrc.ini");
	    	// Without a file, load returns early and leaves every field and live component
	    	// unchanged, so first-run defaults come from the components themselves.
	    	if ( !f.exists() ) {
	    		return;
			}
	        is = new FileInputStream( f );
	        try ( InputStream stream = is ) {
	        	props.load( is );
	        }
            
            // Each lookup falls back when the key is absent or unusable, for example
            // MidiOutputChannelNumber=abc gives 0 and a deleted saves folder gives userDir.
            savesDirectory = getFile(props, "SavesDirectory", userDir);
            firmwareDirectory = getFile(props, "FirmwareDirectory", userDir);
            midiFileDirectory = getFile(props, "MidiFileDirectory", userDir);
            comPortName = props.getProperty("ComPortName", "");
            midiInputDeviceName = props.getProperty("MidiInputDeviceName", "");
            midiOutputDeviceName = props.getProperty("MidiOutputDeviceName", "");
            midiOutputChannelNumber = getInteger(props, "MidiOutputChannelNumber", 0);
            useGeneralMidi = getBoolean(props, "UseGeneralMidi", false);
            gmProgramNumber = getInteger(props, "GmProgramNumber", 0);
            gmSustainLevel = getInteger(props, "GmSustainLevel", 0);
            // Unlike UseGeneralMidi, both startup options default to true when their key is
            // missing.
            showStartupWizard = getBoolean(props, "ShowStartupOptionsWizard", true);
            autoCheckUpdates = getBoolean(props, "AutoCheckUpdates", true);
            
            // All values are parsed before any is applied; if one init step throws, the later
            // steps are skipped.
            initComPortName();
            initMidiPlugin();
            initDirectories();
            initStartupOptions();
            
		}
		catch (Exception e ) {
			e.printStackTrace();
        }
		is = null;
	}

	
	/**
	 *	Initializes the serial port.
	 */
	private void initComPortName() {
		// The saved port is applied only if it is currently listed; otherwise the transceiver
		// keeps whatever port it already had.
		for ( String portName : transceiver.getSerialPortNames() ) {
			if ( portName.equals(comPortName) ) {
				transceiver.setSerialPortName(comPortName);
				break;
			}
		}
		
	}
	
	
	/**
	 *	Initializes the Midi plugin.
	 */
	private void initMidiPlugin() {
		MidiConfiguration midiConfiguration = midiPlugIn.getMidiConfiguration();
		// Devices are re-scanned before matching by description; if no description matches, the
		// configuration keeps its current device.
		midiPlugIn.findMidiInfoDevices();
		
		for ( MidiInfoDevice midiInfoDevice : midiPlugIn.getOutputMidiInfoDevices() ) {
			if ( midiInfoDevice.getDescription().equals(midiOutputDeviceName) ) {
				midiConfiguration.setOutputMidiInfoDevice( midiInfoDevice );
				break;
			}
		}
		for ( MidiInfoDevice midiInfoDevice : midiPlugIn.getInputMidiInfoDevices() ) {
			if ( midiInfoDevice.getDescription().equals(midiInputDeviceName) ) {
				midiConfiguration.setInputMidiInfoDevice( midiInfoDevice );
				break;
			}
		}
		
		// The channel is set before the devices are initialized.
		midiConfiguration.setOutputMidiChannel(midiOutputChannelNumber);
		midiPlugIn.initInputMidiDevice(false);
		midiPlugIn.initOutputMidiDevice(false);
		
		midiConfiguration.setUseGeneralMidiInstrument(useGeneralMidi);
		midiConfiguration.setGeneralMidiProgramNumber(gmProgramNumber);
		midiConfiguration.setGeneralMidiSustain(gmSustainLevel);

		// The program change and sustain messages are sent, and observers notified, only when
		// General MIDI is enabled; the three values are stored in the configuration either way.
		if ( useGeneralMidi ) {
			midiPlugIn.sendGeneralMidiProgramChange(gmProgramNumber);
			midiPlugIn.sendControlChangeSustain(gmSustainLevel);
			midiConfiguration.notifyObservers();
		}
		
	}

	
	/**
	 *	Initializes the directories.
	 */
	private void initDirectories() {
		application.setSavesDirectory(savesDirectory);
		application.setFirmwareDirectory(firmwareDirectory);
		application.setMidiFileDirectory(midiFileDirectory);
	}

	
	/**
	 *	Initializes the startup options.
	 */
	private void initStartupOptions() {
		application.setSelectedMenuStartupOptionsShowStartupWizardCheckBox(showStartupWizard);
		application.setSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox(autoCheckUpdates);
	}

	
	/**
	 *	Gets a file from properties, or the default one if it does not exist.
	 */
	private File getFile(Properties props, String propertyName, String defaultValue) {
		// The default itself is not checked for existence; only the stored path is, so a saved
		// folder that no longer exists falls back to userDir.
		String prop = props.getProperty(propertyName, defaultValue);
		File f;
		try {
			f = new File( prop );
			if ( !f.exists() ) {
				f = new File(defaultValue); 
			}
		}
		catch (Exception e ) {
			f = new File(defaultValue);
		}
		return f;
	}
	
	
	/**
	 *	Gets an integer from properties.
	 */
	private int getInteger(Properties props, String propertyName, int defaultValue) {
		int v = defaultValue;
		try {
			// A missing key parses the default; a malformed value throws NumberFormatException,
			// which is swallowed, so v keeps the default, e.g. "12" gives 12 and "x" gives
			// defaultValue.
			v = Integer.parseInt( props.getProperty(propertyName, "" + defaultValue) );
		}
		catch (Exception e) {
		}
		return v;
	}
	
	
	/**
	 *	Gets a boolean from properties.
	 */
	private boolean getBoolean(Properties props, String propertyName, boolean defaultValue) {
		boolean v = defaultValue;
		try {
			// parseBoolean yields true only for "true" in any case, so a present but unexpected
			// value such as "yes" gives false even when the default is true.
			v = Boolean.parseBoolean(props.getProperty(propertyName, (defaultValue ? "True" : "False"))); 
		}
		catch (Exception e) {
		}
		return v;
	}
	
	
	/**
	 *	Gets the description of a MidiInfoDevice.
	 */
	private String getMidiInfoDeviceDescription(MidiInfoDevice midiInfoDevice) {
		// A null device is saved as an empty description, which on load matches only a device
		// whose description is empty.
		if ( midiInfoDevice == null ) {
			return "";
		}
		return midiInfoDevice.getDescription();
	}
	
	
}
