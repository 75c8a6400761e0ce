/*
 * Shows an undecorated, centered splash window while the application starts, then hands over to
 * the main window. main builds the splash and shows it on the event thread. In a second event
 * thread step it gets the main frame, loads the application parameters, shows the main frame and
 * disposes the splash. The startup wizard and the update check then run in that same step, each
 * only if its startup option is selected.
 */
package alviRix.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.lang.reflect.InvocationTargetException;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import alviRix.Application;
import alviRix.Constantes;
import alviRix.ui.components.LhrcLabel;
import alviRix.ui.components.LhrcPanel;
import alviRix.ui.dialog.StartupWizard;

/**
 * The Class SplashFrame.
 */
public class SplashFrame extends JFrame {

    /**
     * Create the window.
     */
    public SplashFrame() {
	setTitle("Laser Harp Remote Controller");
	setIconImages(Constantes.ImageRessources.iconImageList);

	// These bounds match the 474 by 169 panel below; the final window size comes from pack in
	// showSplash.
	getContentPane().setBounds(new Rectangle(0, 0, 474, 169));
	// setUndecorated must run before the frame becomes displayable, because Swing throws
	// otherwise.
	setUndecorated(true);
	getRootPane().setWindowDecorationStyle(JRootPane.NONE);
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

	JPanel panel = new LhrcPanel(474, 169);
	panel.setBorder(new LineBorder(new Color(110, 127, 149), 4));

	// A label one pixel tall, opaque and in the border color, serves as the separator line.
	JLabel separatorLabel = new LhrcLabel(465, 1, "");
	separatorLabel.setOpaque(true);
	separatorLabel.setBackground(new Color(110, 127, 149));

	// default layout for frame
	GroupLayout groupLayout = new GroupLayout(this.getContentPane());
	groupLayout
		.setHorizontalGroup(groupLayout.createParallelGroup(
			GroupLayout.Alignment.LEADING).addComponent(panel));
	groupLayout
		.setVerticalGroup(groupLayout.createParallelGroup(
			GroupLayout.Alignment.LEADING).addGroup(
			groupLayout.createSequentialGroup().addComponent(panel)));

	// animated gif
	JLabel labelAnimGif = new JLabel(Constantes.ImageRessources.Img00);
	labelAnimGif.setOpaque(true);

	// copyright information
	JLabel copyrightLabel = new LhrcLabel(165, 21, "  Copyright (c) Lumen Works");
	copyrightLabel.setOpaque(true);
	copyrightLabel.setBackground(Color.WHITE);
	copyrightLabel.setHorizontalAlignment(SwingConstants.LEFT);

	// link
	JLabel linkLabel = new LhrcLabel(150, 21,
		"<html><u>www.lumenworks.example</u></html>");
	linkLabel.setForeground(Color.BLUE);
	linkLabel.setOpaque(true);
	linkLabel.setBackground(Color.WHITE);
	linkLabel.setHorizontalAlignment(SwingConstants.CENTER);

	// Version
	JLabel versionLabel = new LhrcLabel(150, 21, "LHRC version 1.11  ");
	versionLabel.setOpaque(true);
	versionLabel.setBackground(Color.WHITE);
	versionLabel.setHorizontalAlignment(SwingConstants.RIGHT);

	// image and separator stacked vertically,
	// followed by a row of copyright, link and version labels
	GroupLayout gl_panel = new GroupLayout(panel);
	gl_panel.setHorizontalGroup(gl_panel.createParallelGroup()
		.addComponent(labelAnimGif).addComponent(separatorLabel)
		.addGroup(gl_panel.createSequentialGroup()
			.addComponent(copyrightLabel).addComponent(linkLabel)
			.addComponent(versionLabel)));

	gl_panel.setVerticalGroup(gl_panel.createSequentialGroup()
		.addComponent(labelAnimGif).addComponent(separatorLabel)
		.addGroup(gl_panel.createParallelGroup()

		.addComponent(copyrightLabel).addComponent(linkLabel)
			.addComponent(versionLabel)));

	panel.setLayout(gl_panel);
	getContentPane().setLayout(groupLayout);

	// The wait cursor stays on the splash until it is disposed.
	setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    /**
     * Starts the application: splash, main window, then the startup options.
     */
    public static void main(String[] args) throws Exception {
	SplashFrame splashFrame = new SplashFrame();
	splashFrame.showSplash();
	// invokeAndWait keeps main blocked until the whole step has finished, including the wizard and
	// the update check, which both run on the event thread.
	SwingUtilities.invokeAndWait(() -> {
	    MainFrame mainFrame = MainFrame.instance;
	    // Parameters are loaded before the frame is shown and before the two startup options are
	    // checked below.
	    Application.instance.loadAppParametersFromInitFile();
	    mainFrame.setVisible(true);
	    splashFrame.dispose();
	    if (Application.instance.isSelectedMenuStartupOptionsShowStartupWizardCheckBox()) {
		new StartupWizard().setVisible(true);
	    }
	    if (Application.instance.isSelectedMenuStartupOptionsAutoCheckUpdatesCheckBox()) {
		mainFrame.getMainMenuBar().getControler().checkLhrcUpdate();
	    }
	});
    }

    public void showSplash() throws InvocationTargetException,
	    InterruptedException {
	SwingUtilities.invokeAndWait(new Runnable() {

	    @Override
	    public void run() {
		// pack sizes the frame from its layouts before the width and height are read for
		// centering.
		SplashFrame.this.pack();

		/* Center frame */
		Dimension screenSize = SplashFrame.this.getToolkit()
			.getScreenSize();

		Dimension frameSize = new Dimension(SplashFrame.this.getWidth(),
			SplashFrame.this.getHeight());

		// Example: if pack yields 474 by 169 on a 1920 by 1080 screen, posX = 960 - 237 = 723 and
		// posY = 540 - 84 = 456, using integer division.
		int posX = screenSize.width / 2 - frameSize.width / 2;
		int posY = screenSize.height / 2 - frameSize.height / 2;

		SplashFrame.this
			.setBounds(posX, posY, frameSize.width, frameSize.height);

		SplashFrame.this.setVisible(true);
		// toFront asks for the splash to be placed above other windows once it is visible.
		SplashFrame.this.toFront();
	    }
	});
    }

}
