package alviRix.ui;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.JOptionPane;

import alviRix.ApplicationInstaller;
import alviRix.Constantes;
import alviRix.file.FileConfigurationManager;
import alviRix.file.FileFirmwareManager;
import alviRix.io.net.DownloadTaskWorker;
import alviRix.io.net.HttpCommunicator;
import alviRix.io.net.RemoteVersionDate;
import alviRix.io.vcp.Transceiver;
import alviRix.io.vcp.command.Command;
import alviRix.io.vcp.command.CommandFactory;
import alviRix.io.vcp.command.CommandResponse;
import alviRix.io.vcp.task.TaskListWorker;
import alviRix.io.vcp.task.reader.ComPortFinderTask;
import alviRix.io.vcp.task.reader.CopyrightReaderTask;
import alviRix.io.vcp.task.reader.FirmwareEndUpdateReaderTask;
import alviRix.io.vcp.task.reader.GeneralParametersReaderTask;
import alviRix.io.vcp.task.reader.PatchReaderTask;
import alviRix.io.vcp.task.reader.PlayListReaderTask;
import alviRix.io.vcp.task.writer.FirmwareUpdateWriterTask;
import alviRix.io.vcp.task.writer.GeneralParametersWriterTask;
import alviRix.io.vcp.task.writer.PatchWriterTask;
import alviRix.io.vcp.task.writer.PlayListWriterTask;
import alviRix.io.vcp.task.writer.RebootTask;
import alviRix.model.BootLoaderInfo;
import alviRix.model.Copyright;
import alviRix.model.General;
import alviRix.model.LaserHarpConfiguration;
import alviRix.model.Patch;
import alviRix.model.PlayList;
import alviRix.tools.VersionComparator;
import alviRix.ui.dialog.AboutDialog;
import alviRix.ui.dialog.ComPortConfigDialog;
import alviRix.ui.dialog.CopyrightDialog;
import alviRix.ui.dialog.ImportPatchDialog;
import alviRix.ui.dialog.MessageDialog;
import alviRix.ui.dialog.MidiDevicesDialog;
import alviRix.ui.dialog.ProgressController;
import alviRix.ui.dialog.ProgressDialog;
import alviRix.ui.dialog.notesRecorder.NotesRecorderDialog;
import alviRix.ui.patch.PatchesController;

/**
 * The Class MainMenuBarController.
 */
public class MainMenuBarController extends BaseController {

    /** The menu bar. */
    private MainMenuBar menuBar;

    /**
     * Set by setMainFrame after construction and null until then, so every action that goes
     * through the frame needs that call first.
     */
    private MainFrame mainFrame;

    private FileConfigurationManager configurationManager;

    private FileFirmwareManager firmwareManager;

    /**
     * Shared serial link singleton, captured when the controller is created.
     */
    private Transceiver transceiver = Transceiver.instance;

    /**
     * Instantiates a new main menu bar controller.
     */
    public MainMenuBarController(Component c) {
	super(c);
	// The cast expects BaseController to return a MainMenuBar; any other menu bar type throws
	// ClassCastException here.
	menuBar = (MainMenuBar) getMenuBar();

	// Both managers live as long as the controller; their UI controller is set just before each
	// use, because mainFrame is not known yet at this point.
	configurationManager = new FileConfigurationManager();
	firmwareManager = new FileFirmwareManager();
    }

    public void setMainFrame(MainFrame frame) {
	mainFrame = frame;
    }

    public void exitApplication() {
	mainFrame.getControler().exitApplication();
    }

    public void showAboutDialog() {
	AboutDialog dlg = new AboutDialog();
	dlg.setVisible(true);

	dlg = null;
    }

    public void showCopyrightDialog() {
	Copyright copyright = null;
	BootLoaderInfo bootLoaderInfo = null;
	Object reponse = null;

	// The query runs on the calling thread; if the port cannot be opened, no dialog appears and no
	// message is shown.
	if (transceiver.openSerialPort()) {
	    // send a read copyright command
	    Command cmd = CommandFactory.instance
		    .MakeCommand(CommandFactory.READ_COPYRIGHT_COMMAND);

	    CommandResponse cmdResponse = transceiver.sendCommand(cmd);

	    // A null or error response leaves reponse null, so neither type check below matches and no
	    // dialog is shown.
	    if (cmdResponse != null && !cmdResponse.hasError()) {
		reponse = cmdResponse.getResponse();
	    }

	    if (reponse instanceof Copyright) {
		copyright = (Copyright) reponse;
	    } else if (reponse instanceof BootLoaderInfo) {
		bootLoaderInfo = (BootLoaderInfo) reponse;
	    }

	    // The port is closed only in the branch where it was opened, so a failed open is never
	    // paired with a close.
	    transceiver.closeSerialPort();
	}

	// show information dialog
	if (copyright != null || bootLoaderInfo != null) {
	    CopyrightDialog dlg = new CopyrightDialog(copyright, bootLoaderInfo);
	    dlg.setVisible(true);
	}
    }

    public void configureManualSerialPort() {
	ComPortConfigDialog dlg = new ComPortConfigDialog();
	dlg.setVisible(true);
    }

    public void configureAutoSerialPort() {
	// The port search is the worker's only task, and nothing is read back from the worker
	// afterwards.
	ProgressDialog dlg = new ProgressDialog(new TaskListWorker());
	((TaskListWorker) dlg.getController().getBaseWorker())
		.addTask(new ComPortFinderTask());

	dlg.setVisible(true);
    }

    public void saveConfigurationAs() {
	// get the current configuration
	LaserHarpConfiguration laserHarpConfig = mainFrame.getControler()
		.getLaserHarpConfiguration();

	// The UI controller is set again on each call, so the manager reports to the frame's current
	// controller.
	configurationManager.setUiControler(mainFrame.getControler());
	configurationManager.saveConfiguration(laserHarpConfig);

    }

    public void openConfiguration() {
	configurationManager.setUiControler(mainFrame.getControler());
	configurationManager.readConfiguration();

    }

    public void newConfiguration() {
	int dialogResult = MessageDialog
		.showYesNoQuestion("Clear all configuration ?");
	if (dialogResult == JOptionPane.YES_OPTION) {
	    mainFrame.getControler().loadNewLaserHarpConfiguration();
	}
    }

    public void readLaserHarp() {
	ProgressDialog dlg = new ProgressDialog(new TaskListWorker());

	ProgressController dlgControler = dlg.getController();
	TaskListWorker worker = (TaskListWorker) dlgControler.getBaseWorker();
	worker.addTask(new CopyrightReaderTask());
	worker.addTask(new GeneralParametersReaderTask());
	worker.addTask(new PatchReaderTask());
	worker.addTask(new PlayListReaderTask());

	// The outcome checks below run once setVisible returns and rely on the task list having
	// finished or been cancelled by then.
	dlg.setVisible(true);

	// if not old version
	// and not boot loader
	// and no canceled
	// no log error
	if (worker.isOldFirmwareVersion()) {
	    showFirmwareVersionRequiredDialog();
	} else if (worker.isBootLoaderMode()) {
	    showBootloaderModeInformationDialog();
	} else if (!dlgControler.isCanceled()) {
	    if (!worker.hasProcessingErrors()) {
		// Results are fetched by task class and cast to the given type; they reach the general,
		// patches and playlists panels only when no task reported an error, so a partial read
		// never reaches the GUI.
		General generalConfig = worker.getTaskDataResult(
			GeneralParametersReaderTask.class, General.class);

		Patch[] patchArray = worker.getTaskDataResult(
			PatchReaderTask.class, Patch[].class);

		PlayList[] playListArray = worker
			.getTaskDataResult(PlayListReaderTask.class,
				PlayList[].class);

		// set the general config to the GUI
		mainFrame.getMainPanel().getGeneralPanel().getControler()
			.setGeneralConfig(generalConfig);

		mainFrame.getMainPanel().getPatchesPanel().getControler()
			.updatePatchListModel(patchArray);

		mainFrame.getMainPanel().getPlayListsPanel().getControler()
			.updatePlayListModel(playListArray);

		MessageDialog.showInformation("Reading done !");
	    } else {
		// With no serial port configured, no error message is shown here.
		if (transceiver.isSerialPortConfigured()) {
		    MessageDialog
			    .showError("Errors during reading, please try again !");
		}
	    }
	} else {
	    MessageDialog.showInformation("Operation cancelled !");
	}
    }

    public void writeLaserHarp() {
	int dialogResult = MessageDialog
		.showYesNoQuestion("<html>Writting will update all the parameters<br>of the Laser Harp Box !<br>Continue ?</html>");
	if (dialogResult == JOptionPane.YES_OPTION) {
	    // The configuration is read once, and its general, patch and playlist parts are handed to
	    // the three writer tasks.
	    final LaserHarpConfiguration laserHarponfiguration = mainFrame
		    .getControler().getLaserHarpConfiguration();

	    final GeneralParametersWriterTask task1 = new GeneralParametersWriterTask();
	    task1.setParameters(laserHarponfiguration.getGeneral());

	    final PatchWriterTask task2 = new PatchWriterTask();
	    task2.setParameters(laserHarponfiguration.getPatches());

	    final PlayListWriterTask task3 = new PlayListWriterTask();
	    task3.setParameters(laserHarponfiguration.getPlayLists());

	    ProgressDialog dlg = new ProgressDialog(new TaskListWorker());

	    ProgressController dlgControler = dlg.getController();
	    final TaskListWorker worker = (TaskListWorker) dlgControler
		    .getBaseWorker();
	    worker.addTask(new CopyrightReaderTask());
	    worker.addTask(task1);
	    worker.addTask(task2);
	    worker.addTask(task3);
	    worker.addTask(new RebootTask());

	    dlg.setVisible(true);

	    // if not old version
	    // and not boot loader
	    // and no canceled
	    // no log error
	    if (worker.isOldFirmwareVersion()) {
		showFirmwareVersionRequiredDialog();
	    } else if (worker.isBootLoaderMode()) {
		showBootloaderModeInformationDialog();
	    } else if (!dlgControler.isCanceled()) {

		if (!worker.hasProcessingErrors()) {
		    MessageDialog
			    .showInformation("<html>Writting done, all settings are set.<br>Laser harp box is rebooting...</html>");
		} else {
		    if (transceiver.isSerialPortConfigured()) {
			MessageDialog
				.showError("Errors during writting, please try again !");
		    }
		}
	    } else {
		MessageDialog.showInformation("Operation cancelled !");
	    }
	}
    }

    public void setupMidiSettings() {
	// The wait cursor covers only the construction of MidiDevicesDialog and is reset before the
	// dialog is shown.
	mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	MidiDevicesDialog dlg = new MidiDevicesDialog();

	mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	dlg.setVisible(true);
    }

    public void updateFirmware() {
	firmwareManager.setUiControler(mainFrame.getControler());

	// open the dialog to select the firmware file
	// returns an array containing the firmware data packets
	byte[][] firmwareBuffer = firmwareManager.readFirmware();

	// A null buffer ends the method without any message or task.
	if (firmwareBuffer != null) {

	    final CopyrightReaderTask task1 = new CopyrightReaderTask();
	    task1.setBootloader(true);

	    final FirmwareUpdateWriterTask task2 = new FirmwareUpdateWriterTask();
	    task2.setParameters(firmwareBuffer);
	    // The progress range comes from the manager's packet count for the buffer just read.
	    task2.setMaxValue(firmwareManager.getNbPacket());

	    ProgressDialog dlg = new ProgressDialog(new TaskListWorker());
	    ProgressController dlgControler = dlg.getController();
	    TaskListWorker worker = (TaskListWorker) dlgControler
		    .getBaseWorker();
	    worker.addTask(task1);
	    worker.addTask(task2);
	    worker.addTask(new FirmwareEndUpdateReaderTask());

	    dlg.setVisible(true);

	    // must be in boot loader mode
	    // and not canceled
	    if (!worker.isBootLoaderMode()) {
		// Here boot loader mode is required, the reverse of readLaserHarp and writeLaserHarp, and
		// it is checked before cancellation.
		showNormalModeInformationDialog();
	    } else if (!dlgControler.isCanceled()) {

		if (!worker.hasProcessingErrors()) {
		    MessageDialog
			    .showInformation("<html>Firmware update done.<br>Check Laser harp box version !</html>");
		} else {
		    if (transceiver.isSerialPortConfigured()) {
			MessageDialog
				.showError("Errors during firmware update, please try again !");
		    }
		}
	    } else {
		MessageDialog.showInformation("Operation cancelled !");
	    }
	}
    }

    public void importPatches() {
	ImportPatchDialog dlg = new ImportPatchDialog();
	dlg.setVisible(true);
    }

    public void checkLhrcUpdate() {
	RemoteVersionDate remoteVersionDate = HttpCommunicator
		.getRemoteVersionDate();

	// A null result counts as a failed connection: the status icon shows the failure and the
	// method stops.
	if (remoteVersionDate == null) {
	    mainFrame.getMainPanel().getStatusBar()
		    .setIconAppVersion(Constantes.Enums.AppVersionType.APP_CNX_FAILED);

	    MessageDialog
		    .showError("Can't get version from server, check your internet connection !");

	    return;
	}

	// When the remote version is the latest, the icon is set to up to date; otherwise the download
	// icon stays set even if the user declines.
	if (VersionComparator.isLastApplicationVersion(remoteVersionDate
		.getVersion())) {
	    mainFrame.getMainPanel().getStatusBar()
		    .setIconAppVersion(Constantes.Enums.AppVersionType.APP_UP_TO_DATE);

	    MessageDialog
		    .showInformation("Laser Harp Remote Controller is up to date !");
	} else {
	    mainFrame.getMainPanel().getStatusBar()
		    .setIconAppVersion(Constantes.Enums.AppVersionType.APP_DOWNLOAD_ON);

	    int dialogResult = MessageDialog
		    .showYesNoQuestion("Current version : 1.11\nNew version ["
			    + remoteVersionDate + "] available, download ?");

	    if (dialogResult == JOptionPane.YES_OPTION) {
		ProgressDialog dlg = new ProgressDialog(
			new DownloadTaskWorker());
		// If the user cancels, the worker deletes the downloaded file; only a completed download
		// offers installation.
		ProgressController dlgController = dlg.getController();

		// show progress dialog
		dlg.setVisible(true);

		// if canceled is selected
		if (dlgController.isCanceled()) {
		    ((DownloadTaskWorker) dlgController.getBaseWorker())
			    .deleteDownloadedFile();
		} else {
		    // Download done, install ?
		    dialogResult = MessageDialog
			    .showYesNoQuestion("Download done !\nInstall new version ["
				    + remoteVersionDate + "] ?");

		    if (dialogResult == JOptionPane.YES_OPTION) {
			// install new version and exit
			try {
			    // Any failure during extraction or launch is printed and reported, and the method
			    // returns without exiting; the application exits only after run returns normally.
			    ApplicationInstaller installer = new ApplicationInstaller();
			    installer.extractFromJarApp();
			    installer.run();
			} catch (Exception ex) {
			    ex.printStackTrace();
			    MessageDialog.showError("Can't install new version !");
			    return;
			}

			mainFrame.getControler().exitApplication();
		    }
		}
	    }
	}
    }

    /**
     * Shown without checking the port configuration, unlike the two mode messages below.
     */
    private void showFirmwareVersionRequiredDialog() {
	MessageDialog
		.showError("Can't read Laser Harp Box, firmware version 01.05.05 at least required !");
    }

    /**
     * When no serial port is configured, no message is shown.
     */
    private void showBootloaderModeInformationDialog() {
	if (transceiver.isSerialPortConfigured()) {
	    MessageDialog
		    .showError("Laser Harp box is in bootloader mode, please change to normal mode !");
	}
    }

    private void showNormalModeInformationDialog() {
	if (transceiver.isSerialPortConfigured()) {
	    MessageDialog
		    .showError("Laser Harp box is in normal mode, please change to bootloader mode !");
	}
    }

    public void recordNotes() {
	PatchesController patchesControler = mainFrame.getMainPanel()
		.getPatchesPanel().getControler();

	// Only NOTE patches open the recorder, and the recorder is given this same patches controller.
	Patch currentPatch = patchesControler.getSelectedPatch();

	// only note patches can be recorded
	if (currentPatch.getType() != Constantes.PATCH_TYPE.NOTE) {
	    MessageDialog
		    .showWarning("Can't record notes for the current patch type !");
	} else {
	    NotesRecorderDialog dlg = new NotesRecorderDialog();
	    dlg.getControler().setPatchesControler(patchesControler);
	    dlg.setVisible(true);
	}
    }
}
