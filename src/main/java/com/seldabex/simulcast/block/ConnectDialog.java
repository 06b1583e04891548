/*
 * A modal dialog that collects auction id, sale year, sale number and lane number. showDialog
 * fills the fields from the client's system and UI configs and blocks until the dialog is
 * disposed. process copies the fields back into the UI config and returns OK only when all four
 * are non-empty. Document events keep the Connect button enabled only while the form is complete,
 * and Enter in any field acts like a click.
 */
package com.seldabex.simulcast.block;

import com.seldabex.simulcast.swing.BoundedNumericTextField;
import com.seldabex.simulcast.swing.GUIs;
import com.seldabex.simulcast.swing.SwingWidgetFactory;
import com.seldabex.simulcast.utilities.Config;
import com.seldabex.simulcast.utilities.Strings;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ConnectDialog extends JDialog
	implements ActionListener, KeyListener, DocumentListener
{
	protected Log log = LogFactory.getLog(getClass());


	private JButton connectButton;
	private JTextField auctionIdField;
	private JTextField saleNumberField;
	private BoundedNumericTextField saleYearField;
	private BoundedNumericTextField laneNumberField;

    private SupplementalClient suppClient;
    /**
     * Reset to CANCEL_OPTION at each showDialog; only a successful process sets OK_OPTION, so
     * closing the window any other way reports cancel.
     */
    private int retValue;


    protected ConnectDialog(SupplementalClient suppClient)
    {
        super();

        // Save off the supplemental client for easy access.
    	this.suppClient = suppClient;

    	setName("connect-dialog");
    	setModal(true);

        // The title of the dialog is in relation to the app name.
        String appName    = suppClient.getResources().getString("application.name");
        String appTitle   = suppClient.getResources().getString("connect-dialog.title");
        setTitle(appName+": "+appTitle);

        layoutComponents();

        Dimension scrnSize = getToolkit().getScreenSize();

        // Widens the half-screen size: a 1920x1080 screen with 100 gives 1060x540; parseInt throws
        // NumberFormatException on a non-numeric value.
        int additionalWidth = Integer.parseInt(suppClient.getResources().getString("screen.additional.width"));

        // We want the window to be one half the height and width of the screen, plus the additional width.
        setSize(scrnSize.width/2 + additionalWidth, scrnSize.height/2);
        GUIs.center(this);
    }


    public int showDialog()
    {
    	// Cancelled unless process() completes.
    	retValue = JOptionPane.CANCEL_OPTION;

    	Config uiConfig  = suppClient.getUIConfig();
    	Config sysConfig = suppClient.getSystemConfig();

        // Read from the system config into a read-only field; process stores it upper-cased under
        // the UI key auction-id.
        auctionIdField.setText(sysConfig.getBlockProperty("auction.id"));

    	// Each setText fires document events, so enableConnect has set the button before the
    	// dialog appears.
    	saleYearField.setText( uiConfig.getProperty("sale-year",""));

    	// If we don't have a previous sale year, we default to the current year.
    	if (Strings.isEmpty(saleYearField.getText())) {

            Calendar calendar  = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);

            saleYearField.setText(Integer.toString(currentYear));
    	}

    	saleNumberField.setText(uiConfig.getProperty("sale-number",""));
    	laneNumberField.setText(uiConfig.getProperty("lane-number",""));

        // Blocks here because the dialog is modal, returning once process disposes it or the
        // window is closed.
        super.setVisible(true);
        return retValue;
    }


	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == connectButton)
		{
			process();
		}
	}


	public void keyPressed(KeyEvent e) {}
	public void keyReleased(KeyEvent e) {}


	public void keyTyped(KeyEvent e)
	{
		// Enter in any field submits; process ignores it while a field is empty.
		if (e.getKeyChar() == '\n')
		{
			process();
		}
	}


	/**
	 * Attribute changes leave the text alone, so completeness is checked only on insert and
	 * remove.
	 */
	public void changedUpdate(DocumentEvent e) {}

	public void insertUpdate(DocumentEvent e) { enableConnect(); }


	public void removeUpdate(DocumentEvent e) { enableConnect(); }


	protected boolean isComplete()
	{
		// The button state and process share this test, so they always agree.
		return !Strings.isEmpty(auctionIdField.getText()) &&
			   !Strings.isEmpty(saleYearField.getText()) &&
			   !Strings.isEmpty(saleNumberField.getText()) &&
			   !Strings.isEmpty(laneNumberField.getText());
	}


	protected void enableConnect()
	{
		connectButton.setEnabled(isComplete());
	}


	protected void process()
	{
		if (isComplete())
		{
	    	Config uiConfig = suppClient.getUIConfig();

			uiConfig.setProperty("auction-id",
				auctionIdField.getText().toUpperCase());

			uiConfig.setProperty("sale-year",saleYearField.getText());
			uiConfig.setProperty("sale-number",saleNumberField.getText());
			uiConfig.setProperty("lane-number",laneNumberField.getText());
			retValue = JOptionPane.OK_OPTION;
			// Ends the modal wait in showDialog, which then returns OK_OPTION.
			dispose();
		}
	}


	protected void layoutComponents()
	{
		JPanel pane = new JPanel(new GridBagLayout());
		pane.setBackground(suppClient.getResources().getColor("connect-dialog.background"));
		pane.setBorder(BorderFactory.createEmptyBorder(11,11,11,11));

		setContentPane(pane);

		SwingWidgetFactory factory = new SwingWidgetFactory(getName(),suppClient.getResources());
		GridBagConstraints gbc     = new GridBagConstraints();

		gbc.gridx     = 0;
		gbc.gridy     = 0;
		gbc.gridwidth = 2;
		gbc.fill      = GridBagConstraints.BOTH;
		gbc.weightx   = 1.0;
		gbc.weighty   = 1.0;
		// Stretchy boxes above and below the rows share the extra height, keeping the rows
		// vertically centred.
		pane.add(Box.createVerticalBox(),gbc);

		gbc.fill      = GridBagConstraints.NONE;
		gbc.gridwidth = 1;
		gbc.weighty   = 0.0;

		auctionIdField = factory.createTextField("field.auction-id",10);
		auctionIdField.addKeyListener(this);
		auctionIdField.getDocument().addDocumentListener(this);
		auctionIdField.setEditable(false);
		layoutRow("auction-id",auctionIdField,pane,gbc,factory);

		saleYearField = factory.createNumericTextField("field.sale-year",4);
		saleYearField.addKeyListener(this);
		saleYearField.getDocument().addDocumentListener(this);
		layoutRow("sale-year",saleYearField,pane,gbc,factory);

		saleNumberField = factory.createTextField("field.sale-number",10);
		saleNumberField.addKeyListener(this);
		saleNumberField.getDocument().addDocumentListener(this);
		layoutRow("sale-number",saleNumberField,pane,gbc,factory);

		laneNumberField = factory.createNumericTextField("field.lane-number",2);
		laneNumberField.addKeyListener(this);
		laneNumberField.getDocument().addDocumentListener(this);
		layoutRow("lane-number",laneNumberField,pane,gbc,factory);

		gbc.gridx      = 0;
		gbc.gridy++;
		gbc.gridwidth  = 2;
		gbc.fill       = GridBagConstraints.BOTH;
		gbc.weighty    = 1.0;
		pane.add(Box.createVerticalBox(),gbc);

		gbc.gridy++;
		gbc.fill       = GridBagConstraints.NONE;
		gbc.anchor     = GridBagConstraints.SOUTHEAST;
		// Widens the button by 22 pixels; layoutRow resets ipadx after each field, so only this
		// setting applies.
		gbc.ipadx      = 22;
		gbc.weighty    = 1.0;
		gbc.insets     = new Insets(6,0,0,0);
		connectButton = factory.createButton("button.connect");
		// Stays disabled until a document event shows a complete form.
		connectButton.setEnabled(false);
		connectButton.addActionListener(this);
		pane.add(connectButton,gbc);
	}


	private void layoutRow(String labelName, JTextField field, Container pane,
		GridBagConstraints gbc, SwingWidgetFactory factory)
	{
		JLabel label = factory.createLabel(labelName);
		label.setHorizontalAlignment(JLabel.RIGHT);

		gbc.gridx   = 0;
		// Each row takes the next gridy, so the four rows sit at 1 to 4, the lower filler at 5 and
		// the button at 6.
		gbc.gridy++;
		gbc.anchor  = GridBagConstraints.EAST;
		gbc.insets  = new Insets(0,0,11,11);
		pane.add(label,gbc);

		gbc.gridx++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.ipadx  = 50;
		gbc.insets = new Insets(0,0,11,0);
		pane.add(field,gbc);
		// Reset so the next row's label gets no padding.
		gbc.ipadx  = 0;
	}
}
