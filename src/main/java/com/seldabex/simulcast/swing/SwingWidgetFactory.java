package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.utilities.ApplicationResources;
import com.seldabex.simulcast.utilities.NumberParser;
import com.seldabex.simulcast.utilities.Strings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Factory for creating swing widgets
 */
public class SwingWidgetFactory {
    private ApplicationResources resources;
    private String namePrefix;

    /**
     * Creates a new swing factory
     */
    public SwingWidgetFactory() {
        // Resources stay null until setResources is called, and every create method needs them.
        namePrefix = null;
    }

    /**
     * Creates a new swing factory
     *
     * @param name The resource name prefix
     */
    public SwingWidgetFactory(String name) {
        this(name, null);
    }

    /**
     * Creates a new swing factory
     *
     * @param aName       The resource name prefix
     * @param theResources The application resources
     */
    public SwingWidgetFactory(String aName, ApplicationResources theResources) {
        this.namePrefix = aName;
        setResources(theResources);
    }
    
    /**
     * Sets the application resources
     *
     * @param theResources The resources
     */
    public void setResources(ApplicationResources theResources) {
        resources = theResources;
    }

    /**
     * Creates a new label
     *
     * @param name The resource location
     */
    public JLabel createLabel(String name) {
        return initLabel(name, new SimulcastLabel());
    }

    /**
     * Creates a new label.  Sets the preferred sizes, if the text does not fit.
     *
     * @param name The resource location
     */
    public JLabel createLabel(String name, int width, int height) {
        JLabel jLabel = this.createLabel(name);
        Dimension dimJLabel = jLabel.getPreferredSize();
        // A 0x0 preferred size means no text was set. In that case, or when the text is wider than
        // allowed, the label is pinned to exactly width x height.
        if ((dimJLabel.getWidth() == 0 && dimJLabel.getHeight() == 0) || dimJLabel.getWidth() > width) {
            // Create and fit the label
            Dimension dim = new Dimension(width, height);
            jLabel.setMinimumSize(dim);
            jLabel.setMaximumSize(dim);
            jLabel.setPreferredSize(dim);

            // Set the tool tip
            String labelText = this.resources.getOptionalString(this.prefix(name) + ".label");
            // The full text goes into the tool tip, so clipped text stays readable. A missing key
            // sets a null tip.
            jLabel.setToolTipText(labelText);
        }
        // return the label.
        return jLabel;
    }

    /**
     * Creates a new label based on a decoded resource string
     *
     * @param name The locator text
     * @param code The resource code
     */
    public JLabel createCodeLabel(String name, String code) {
        return initCodeLabel(name, code, new SimulcastLabel());
    }

    /**
     * Creates a new flashing label
     *
     * @param name The name
     */
    public JLabel createFlashingLabel(String name) {
        return initLabel(name, new FlashingJLabel());
    }

    /**
     * Initializes a label (loads and sets properties)
     *
     * @param name The resource location
     */
    public JLabel initLabel(String name, JLabel label) {
        String labelText = this.resources.getOptionalString(this.prefix(name) + ".label");
        if (labelText != null) {
            label.setText(labelText);
        }
        setDimension(label, name);
        setFont(label, name);
        setColor(label, name);
        return label;
    }

    /**
     * Initializes a label (load and sets properties)
     *
     * @param name The resource location
     * @param code The resource code
     */
    public JLabel initCodeLabel(String name, String code, JLabel label) {
        // Unlike initLabel, no dimension is applied here.
        String labelText = this.resources.getDecodeOptionalString(this.prefix(name), code);
        if (labelText != null) {
            label.setText(labelText);
        }
        setFont(label, name);
        setColor(label, name);
        return label;
    }

    /**
     * Creates a new text field with bounded length
     *
     * @param name The field name
     * @param len  The maximum field length
     */
    public JTextField createTextField(String name, int len) {
        JTextField field = new BoundedTextField(len);
        setFont(field, name);
        field.setCaret(new XORCaret());
        return field;
    }

    /**
     * Creates a new text field
     *
     * @param name The name of the field
     */
    public JTextField createTextField(String name) {
        JTextField field = new JTextField();
        setFont(field, name);
        field.setCaret(new XORCaret());
        return field;
    }

    /**
     * Creates a new combo box
     *
     * @param name The resource namespace
     * @param vals The items in the box
     */
    @SuppressWarnings("unchecked")
    public JComboBox createComboBox(String name, Object[] vals) {
        JComboBox cb = new JComboBox(vals);
        setFont(cb, name);
        return cb;
    }

    /**
     * Creates a new check box
     *
     * @param name The resource location
     */
    public JCheckBox createCheckBox(String name) {
        JCheckBox checkBox = new SimulcastCheckBox(this.resources.getOptionalString(this.prefix(name) + ".label"));
        setFont(checkBox, name);
        return checkBox;
    }

    /**
     * Creates a new check box.  Sets the preferred sizes, if the text does not fit.
     *
     * @param name The resource location
     */
    public JCheckBox createCheckBox(String name, int width, int height) {
        JCheckBox checkBox = createCheckBox(name);
        Dimension dim = new Dimension(width, height);
        // Only the preferred size is forced. The minimum and maximum sizes are left to the look
        // and feel.
        if (checkBox.getPreferredSize().getWidth() > width) {
            checkBox.setPreferredSize(dim);
            checkBox.setToolTipText(checkBox.getText());
        }
        return checkBox;
    }

    /**
     * Creates a check box button
     *
     * @param name The resource location
     */
    public CheckBoxButton createCheckBoxButton(String name) {
        CheckBoxButton checkBoxButton = new CheckBoxButton(this.resources.getOptionalString(this.prefix(name) + ".label"));
        setDimension(checkBoxButton, name);
        setFont(checkBoxButton, name);
        return checkBoxButton;
    }

    /**
     * Creates a new numeric text field
     *
     * @param name The resource location
     * @param len  The number length
     */
    public BoundedNumericTextField createNumericTextField(String name, int len) {
        BoundedNumericTextField field = new BoundedNumericTextField(len);
        setFont(field, name);
        field.setCaret(new XORCaret());
        return field;
    }

    /**
     * Creates a new plain button
     *
     * @param name The resource location
     */
    public JButton createButton(String name) {
        // The label key is required here, whereas labels and check boxes treat it as optional.
        JButton button = new SimulcastSwingButton(this.resources.getString(this.prefix(name) + ".label"));
        setFont(button, name);
        return button;
    }

    /**
     * Creates a new plain button
     *
     * @param name The resource location
     */
    public JButton createButton(String name, int width, int height) {
        JButton button = this.createButton(name);
        if (button.getPreferredSize().getWidth() > width) {
            Dimension dim = new Dimension(width, height);
            button.setPreferredSize(dim);
            button.setToolTipText(button.getText());
        }
        return button;
    }

    /**
     * Creates a new button. If the maximum length specified, then
     * lengh is truncated.
     *
     * @param name    The resource name
     * @param width   The width
     * @param height  The height
     * @param maxSize The maximum size.
     */
    public JButton createButton(String name, int width, int height, int maxSize) {
        // Create and fit the button width, and tool tip
        final JButton button = this.createButton(name, width, height);

        // If the size of the text exceeds max length, truncate the text
        // and append an ellipsis.
        String buttonString = button.getText();
        String buttonText = "";
        // The result can be up to maxSize + 3 characters. For example, "Cancel order" with maxSize
        // 6 becomes "Cancel...". The tool tip set by the width check keeps the untruncated text.
        if (buttonString.length() > maxSize) {
            buttonText = buttonString.substring(0, maxSize);
            StringBuffer tempBuffer = new StringBuffer(buttonText);
            tempBuffer.append("...");
            button.setText(tempBuffer.toString());
        }
        return button;
    }

    /**
     * Creates a new titled border
     *
     * @param name The resource location
     */
    public TitledBorder createTitledBorder(String name) {
        int iPosition;
        int iBorderThickness;
        int iJustification;

        // Read the int value
         iJustification = iPosition = iBorderThickness = 0;

        String strBorderThickness = this.resources.getOptionalString(this.prefix(name) + ".thickness");
        if (strBorderThickness != null) {
            iBorderThickness = Integer.parseInt(strBorderThickness.trim());
        }
        String strJustification = this.resources.getOptionalString(this.prefix(name) + ".justification");
        if (strJustification != null) {
            iJustification = Integer.parseInt(strJustification.trim());
        }
        String strPosition = this.resources.getOptionalString(this.prefix(name) + ".position");
        if (strPosition != null) {
            iPosition = Integer.parseInt(strPosition.trim());
        }

        // Get the color
        String strColor = this.resources.getOptionalString(this.prefix(name) + ".color");

        // Getthe color
        Color color = strColor != null ? getBorderColor(strColor) : null;

        // Get the border
        LineBorder lineBorder = getLineBorder(color, iBorderThickness);

        // Get the border font
        Font borderFont = getBorderFont(name);

        // Create the titled border
        return new TitledBorder(lineBorder, this.resources.getString(this.prefix(name) + ".title"),
                iJustification, iPosition, borderFont);
    }

    /**
     * Gets a new color for the border
     */
    private Color getBorderColor(String strColor) {
        // Expects "r,g,b" with integers from 0 to 255, for example "0,0,128". Missing components
        // stay 0.
        StringTokenizer tokenizer = new StringTokenizer(strColor, ",");
        int[] digits = new int[3];
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            digits[i] = Integer.parseInt(tokenizer.nextToken());
            i++;
        }

        return new Color(digits[0], digits[1], digits[2]);
    }

    /**
     * Obtains the border font
     *
     * @param name The resource namespace
     */
    private Font getBorderFont(String name) {
        return this.resources.getFont(this.prefix(name) + ".font");
    }

    /**
     * Gets a new line border
     */
    private LineBorder getLineBorder(Color color, int iBorderThickness) {
        // Create a new line border, with color and thickness
        return new LineBorder(color, iBorderThickness);
    }
    
    /**
     * Sets the dimensions
     * 
     * @param c The component
     * @param name The name
     */
    private void setDimension(Component c, String name) {
        // Read the dimensions
        final String dimension = this.resources.getOptionalString(this.prefix(name) + ".dimension");
        // Accepts "width, height" with optional spaces around the comma, for example "120, 24".
        // Other formats, and non-positive numbers, leave the size unchanged.
        if (!Strings.isEmpty(dimension)) {
            final String[] parts = dimension.split("\\s*,\\s*");
            if (parts.length == 2) {
                int width = NumberParser.getInt(parts[0], -1);
                int height = NumberParser.getInt(parts[1], -1);
                if (width > 0 && height > 0) {
                    // All three sizes are set, so layouts that honour min and max sizes cannot
                    // stretch or shrink the component.
                    c.setPreferredSize(new Dimension(width, height));
                    c.setMaximumSize(new Dimension(width, height));
                    c.setMinimumSize(new Dimension(width, height));
                }
            }
        }
    }

    /**
     * Sets the font
     * 
     * @param c The component
     * @param name The name
     */
    private void setFont(Component c, String name) {
        Font font = this.resources.getFont(this.prefix(name) + ".font");
        if (font != null) {
            c.setFont(font);
        }
    }

    /**
     * Sets the color
     * 
     * @param c The component
     * @param name The name
     */
    private void setColor(Component c, String name) {        
        Color color = resources.getColor(this.prefix(name) + ".color");
        if (color != null) {
            c.setForeground(color);
        }
    }

    /**
     * Returns the prefix
     *
     * @param name The name
     */
    private String prefix(String name) {
        // Keys take the form prefix.name.suffix. With no prefix set, they begin with the literal
        // "null.".
        return namePrefix + "." + name;
    }

    /**
     * Creates a bounded text field whose size and font are read from the resources
     *
     * @param name The resource location
     */
    public JTextField createBoundedTextField(String name) {
        String text = prefix(name);
        String strSize = resources.getOptionalString(text + ".bondedfield.size");
        Font font = resources.getFont(text + ".bondedfield.font");

        // The size key must be present and numeric here; null or non-numeric text throws
        // NumberFormatException.
        int size = Integer.parseInt(strSize);
        JTextField field = new BoundedTextField(size);
        field.setFont(font);
        return field;
    }

    /**
     * Creates a bounded password field whose size and font are read from the resources
     *
     * @param name The resource location
     */
    public JPasswordField createBoundedPasswordField(String name) {
        String text = prefix(name);
        String strSize = resources.getOptionalString(text + ".bondedfield.size");
        Font font = resources.getFont(text + ".bondedfield.font");

        int size = Integer.parseInt(strSize);
        JPasswordField field = new BoundedPasswordField(size);
        field.setFont(font);

        return field;
    }

    /**
     * Sets the name
     *
     * @param aName The name
     */
    public void setName(String aName) {
        this.namePrefix = aName;
    }
}
