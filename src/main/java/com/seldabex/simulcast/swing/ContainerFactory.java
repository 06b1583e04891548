/*
 * Builds a Swing component tree from a ResourceBundle whose keys take the form
 * controlName.property. The root is the control named container; each control listed in
 * container.controls is then created from its class key and receives every bundle entry whose
 * first key segment matches its name. Small helpers turn the values into colors, sizes, fonts,
 * borders, layouts, icons and images. A class value of "container" makes a child factory build a
 * nested panel from another bundle. The context passed in goes to child factories, to components
 * that accept it and to the action factory, and getContainer() caches the first tree it builds.
 */
package com.seldabex.simulcast.swing;

import com.seldabex.simulcast.swing.image.ResourceTracker;
import com.seldabex.simulcast.utilities.ResourceUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.font.TextAttribute;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.text.JTextComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ContainerFactory {
    /**
     * Class used when a control has no class key; getInstance creates it with new JPanel() rather
     * than by reflection.
     */
    public static final String DEFAULT_COMPONENT_TYPE = "javax.swing.JPanel";

    /**
     * Each key constant below is matched, ignoring case, against the text after the last dot of a
     * bundle key, so "button1.Text" and "button1.text" both set text.
     */
    public static final String MODEL_ADAPTER_KEY = "adapter";
    public static final String LAYOUT_KEY = "layout";
    public static final String CLASS_KEY = "class";
    public static final String CONTROLS_KEY = "controls";
    public static final String NAME_KEY = "name";
    public static final String CONTAINER_KEY = "container";
    public static final String BACKGROUND_KEY = "background";
    public static final String FOREGROUND_KEY = "foreground";
    public static final String IMAGE_KEY = "image";
    public static final String DISABLED_IMAGE_KEY = "disabledImage";
    public static final String HEIGHT_KEY = "height";
    public static final String WIDTH_KEY = "width";
    public static final String POSITION_KEY = "position";
    public static final String SIZE_KEY = "size";
    public static final String MIN_SIZE_KEY = "minSize";
    public static final String MAX_SIZE_KEY = "maxSize";
    public static final String TEXT_KEY = "text";
    public static final String OPAQUE_KEY = "opaque";
    public static final String ICON_KEY = "icon";
    public static final String PRESSEDICON_KEY = "pressedicon";
    public static final String DISABLEDICON_KEY = "disabledicon";
    public static final String SELECTEDICON_KEY = "selectedicon";
    public static final String PLAF_KEY = "plaf";
    public static final String BORDERPAINTED_KEY = "borderpainted";
    public static final String BORDER_KEY = "border";
    public static final String FONT_KEY = "font";
    public static final String PROPERTIES_KEY = "properties";              // this key is used to reference nested properties files
    public static final String UPDATE_ATTRIBUTES_KEY = "updateAttributes";
    public static final String FORMAT_PATTERN_KEY = "formatPattern";
    public static final String HORIZONTAL_ALIGNMENT_KEY = "horizontalAlignment";
    public static final String UI_ACTION_KEY = "uiAction";
    public static final String VISIBLE_KEY = "visible";
    public static final String SELECTED_KEY = "selected";
    public static final String ENABLED_KEY = "enabled";
    public static final String IMAGE_URL_ATTRIBUTE = "imageURLAttribute";
    public static final String IMAGE_UNAVAILABLE_IMAGE = "imageUnavailableImage";
    public static final String RESTRICT_TO = "restrictTo";
    public static final String MAX_LENGTH = "maxLength";
    public static final String TOOL_TIP = "toolTip";
    public static final String LINE_WRAP_KEY = "lineWrap";
    public static final String HORIZONTAL_SCROLLBARS_KEY = "horizontalScrollbars";
    public static final String VERTICAL_SCROLLBARS_KEY = "verticalScrollbars";
    /**
     * Accepted values, ignoring case, of the horizontal and vertical scrollbar keys; any other
     * value leaves the scroll pane's policy unchanged.
     */
    public static final String ALWAYS = "always";
    public static final String AS_NEEDED = "asneeded";
    public static final String NEVER = "never";
    public static final String DISABLED_COLOR_KEY = "disabledColor";
    public static final String COMBO_ITEMS_KEY = "comboItems";
    
    /**
     * Root built by the no-argument getContainer() and cached there; getContainer(ModelAdapter)
     * builds a fresh tree on each call and does not fill this field.
     */
    private Container container;
    private ResourceBundle props;
    private String[] controls;
    /**
     * Suffix for a radio button label, handled by the last dispatch branch in setProperty.
     */
    private static final String LABEL = "label";
    /**
     * Context handed to child factories, to components that accept it and to the action factory.
     */
    private UIContext context;
    /**
     * Built from the same context as this factory and used to create the action for every uiAction
     * key.
     */
    private UIActionFactory actionFactory;
	private Log log = LogFactory.getLog(ContainerFactory.class);


    /**
     * Uses a bundle that is already loaded, so no loading error can occur here.
     */
    public ContainerFactory(ResourceBundle properties, UIContext aContext) {
        props = properties;
        this.context = aContext;
        this.actionFactory = new UIActionFactory(context);
    }

    public ContainerFactory(String propsFile, UIContext aContext) {
        this.context = aContext;
        this.actionFactory = new UIActionFactory(context);

        try {
            // The bundle is looked up for the context's user locale; any failure, including a
            // missing bundle, becomes an unchecked RuntimeException naming the file.
            this.props = ResourceUtils.loadBundle(propsFile, aContext.getUserLocale());
        } catch (Exception e) {
            throw new RuntimeException("Exception reading " + propsFile, e);
        }
    }

    public Container getContainer() {
        // The first call builds the tree with the model adapter stored in UIManager under
        // systemModelAdapter, and a missing entry passes a null adapter; later calls return the
        // same Container.
        if (container == null) {
            container = getContainer((ModelAdapter)UIManager.get("systemModelAdapter"));
        }
        return container;
    }

    public Container getContainer(ModelAdapter adapter) {
        try {
            // The root is the control named container, so its class, layout and other settings
            // come from container.* keys; a class that is not a Container fails the cast, and the
            // failure is wrapped below.
            Container container = (Container)setProperties(CONTAINER_KEY, adapter);
            // Control names come from a comma list such as "header,body,footer"; split drops empty
            // entries but keeps surrounding spaces, which then become part of the control name.
            String[] controls = split(props.getString("container.controls"), ",");

            for (int i = 0; i < controls.length; i++) {
                Component comp = setProperties(controls[i], adapter);
                // Size is taken from the preferred size after all properties have been applied,
                // which is why setComponentSize also sets the preferred size; with a null layout
                // the parent uses this size as set.
                comp.setSize(comp.getPreferredSize());

                // Index i keeps the children in the order of the controls list, which matters for
                // layouts that place components by order.
                container.add(comp, i);
            }

            return container;
        } catch (Exception e) {
            throw new RuntimeException("Unable to return a container.", e);
        }
    }

    /**
     * Creates one named control and applies every bundle entry whose key starts with that name;
     * any failure is rethrown with the control name added.
     */
    private Component setProperties(String componentName, ModelAdapter adapter) throws Exception {
        Component component = null;

        try {
            component = getInstance(componentName, adapter);

            // get the properties for the component
            for (Enumeration<String> propertyNames = props.getKeys();
                 propertyNames.hasMoreElements();) {
                String propertyName = propertyNames.nextElement();
                // Only the text before the first dot is compared, ignoring case, so "Button1.font"
                // belongs to button1; a key with no dot makes substring(0, -1) throw, which fails
                // the whole build.
                String propertyComponentName = propertyName.substring(0, propertyName.indexOf('.'));

                // getKeys gives no fixed order, so properties are applied in whatever order the
                // bundle returns them; height and width each reuse the other's current value, so a
                // pair of them ends the same in either order.
                if (propertyComponentName.equalsIgnoreCase(componentName)) {
                    setProperty(propertyName, component);
                }
            }

            return component;
        } catch (Exception e) {
            throw new Exception(e.getClass().getName() + " on componentName: " + componentName, e);
        }
    }

    /**
     * Applies one bundle entry to a component, choosing the action from the key's last dot
     * segment; if the lookup fails the value stays an empty string, which the numeric parsers
     * reject and Boolean.valueOf reads as false.
     */
    protected void setProperty(String propertyName, Component component) throws Exception {
        String propertyValue = "";
        try {
            propertyValue = props.getString(propertyName);
        } catch (MissingResourceException ignore) {
            // no property on this line
        }

        try {
            // Keys for controls, class and properties are consumed while the tree is built, so
            // they are skipped here rather than logged as unknown.
            if (isKey(propertyName, CONTROLS_KEY)) {
            } else if (isKey(propertyName, CLASS_KEY)) {    // class is set in getInstance()
            } else if (isKey(propertyName, PROPERTIES_KEY)) {   // the nested properties are used in getInstance()
            } else {
                // A name property replaces the name that getInstance gave the component from its
                // control name.
                if (isKey(propertyName, NAME_KEY)) {
                    component.setName(propertyValue);
                } else if (isKey(propertyName, LAYOUT_KEY)) {
                    // Casts to Container, so a layout key on a plain Component fails with a
                    // ClassCastException that is wrapped below.
                    setLayout(propertyValue, ((Container)component));
                } else if (isKey(propertyName, BACKGROUND_KEY)) {
                    component.setBackground(getColor(propertyValue));
                } else if (isKey(propertyName, FOREGROUND_KEY)) {
                    component.setForeground(getColor(propertyValue));
                } else if (isKey(propertyName, IMAGE_KEY)) {
                    // Image keys require a JImageComponent; both use the same setImage helper,
                    // with the flag choosing the normal or the disabled image.
                    setImage(propertyValue, (JImageComponent)component, false);
                } else if (isKey(propertyName, DISABLED_IMAGE_KEY)) {
                    setImage(propertyValue, (JImageComponent)component, true);
                } else if (isKey(propertyName, ICON_KEY)) {
                    // Icon keys cast to AbstractButton, so they work on buttons and fail on other
                    // components.
                    Icon icon = getIcon(propertyValue);
                    ((javax.swing.AbstractButton)component).setIcon(icon);
                } else if (isKey(propertyName, PRESSEDICON_KEY)) {
                    Icon icon = getIcon(propertyValue);
                    ((javax.swing.AbstractButton)component).setPressedIcon(icon);
                } else if (isKey(propertyName, DISABLEDICON_KEY)) {
                    Icon icon = getIcon(propertyValue);
                    ((javax.swing.AbstractButton)component).setDisabledIcon(icon);
                } else if (isKey(propertyName, SELECTEDICON_KEY)) {
                    Icon icon = getIcon(propertyValue);
                    ((javax.swing.AbstractButton)component).setSelectedIcon(icon);
                } else if (isKey(propertyName, HEIGHT_KEY)) {
                    // Height keeps the current width, which is 0 on a new component; for example
                    // height=30 gives 0 by 30 until a width key is applied.
                    setComponentSize(component, component.getWidth(), Integer.parseInt(propertyValue));
                } else if (isKey(propertyName, WIDTH_KEY)) {
                    setComponentSize(component, Integer.parseInt(propertyValue), component.getHeight());
                } else if (isKey(propertyName, SIZE_KEY)) {
                    // Value is "width,height", for example "120,30"; a JImageComponent takes it
                    // through lockSize, any other component through setComponentSize, and fewer
                    // than two numbers throws.
                    String[] wandh = split(propertyValue, ",");
                    if (component instanceof JImageComponent) {
                        ((JImageComponent)component).lockSize(new Dimension(Integer.parseInt(wandh[0]), Integer.parseInt(wandh[1])));
                    } else {
                    	setComponentSize(component, Integer.parseInt(wandh[0]), Integer.parseInt(wandh[1]));
                    }
                } else if (isKey(propertyName, MIN_SIZE_KEY)) {
                    String[] wandh = split(propertyValue, ",");
                    // Min and max sizes are applied only to JComponents; other components ignore
                    // the value without an error.
                    if (component instanceof JComponent) {
                        Dimension d = new Dimension(Integer.parseInt(wandh[0]), Integer.parseInt(wandh[1]));                        
                        component.setMinimumSize(d);
                    }
                } else if (isKey(propertyName, MAX_SIZE_KEY)) {
                    String[] wandh = split(propertyValue, ",");
                    if (component instanceof JComponent) {
                        Dimension d = new Dimension(Integer.parseInt(wandh[0]), Integer.parseInt(wandh[1]));                        
                        component.setMaximumSize(d);
                    }
                } else if (isKey(propertyName, POSITION_KEY)) {
                    // Value is "x,y" in the parent's coordinates, which holds when the parent uses
                    // a null layout, because a layout manager sets locations itself.
                    String[] xandy = split(propertyValue, ",");
                    component.setLocation(Integer.parseInt(xandy[0]), Integer.parseInt(xandy[1]));
                } else if (isKey(propertyName, TEXT_KEY)) {
                    setText(propertyValue, component);
                } else if (isKey(propertyName, VISIBLE_KEY)) {
                    // Boolean.valueOf gives true only for "true" in any case; any other value,
                    // including an empty one, hides the component.
                    component.setVisible(Boolean.valueOf(propertyValue));
                } else if (isKey(propertyName, ENABLED_KEY)) {
                    component.setEnabled(Boolean.valueOf(propertyValue));
                } else if (isKey(propertyName, SELECTED_KEY)) {
                    ((AbstractButton)component).setSelected(Boolean.valueOf(propertyValue));
                } else if (isKey(propertyName, HORIZONTAL_ALIGNMENT_KEY)) {
                    // Only labels and buttons take an alignment; the value names a SwingConstants
                    // field such as CENTER, and other component types ignore it.
                    if (component instanceof JLabel) {
                        ((JLabel)component).setHorizontalAlignment(getHorizontalAlignment(propertyValue));
                    } else if (component instanceof AbstractButton) {
                        ((AbstractButton)component).setHorizontalAlignment(getHorizontalAlignment(propertyValue));
                    }
                } else if (isKey(propertyName, OPAQUE_KEY)) {
                	// Opaque is applied only to JComponents; any other type fails with an explicit
                	// exception that names the type.
                	if (!(component instanceof JComponent)) {
                		throw new IllegalAccessException("Cannot setOpaque(" + propertyValue + ") for component of type " + component.getClass().getName());
                	}
                    ((JComponent)component).setOpaque(Boolean.valueOf(propertyValue));
                } else if (isKey(propertyName, PLAF_KEY)) {
                    // Sets the application-wide look and feel from a class name; the component
                    // that carries the key is not changed.
                    UIManager.setLookAndFeel(propertyValue);
                } else if (isKey(propertyName, BORDERPAINTED_KEY)) {
                    ((JButton)component).setBorderPainted(Boolean.valueOf(propertyValue));
                } else if (isKey(propertyName, BORDER_KEY))
                    setBorder(propertyValue, component);
                else if (isKey(propertyName, FONT_KEY)) {
                    // Font value is "family,style,size", for example "Dialog,BOLD,12".
                    setFont(propertyValue, component);
                } else if (isKey(propertyName, UPDATE_ATTRIBUTES_KEY)) {
                    // updateAttributes, formatPattern and adapter apply only to components
                    // implementing the matching interface and are ignored otherwise.
                    if (component instanceof Attributed) {
                        ((Attributed)component).setUpdateAttributes(propertyValue);
                    }
                } else if (isKey(propertyName, FORMAT_PATTERN_KEY)) {
                    if (component instanceof Formatted) {
                        ((Formatted)component).setFormatPattern(propertyValue);
                    }
                } else if (isKey(propertyName, MODEL_ADAPTER_KEY)) {
                    // A per-control adapter class replaces the adapter set in getInstance, with a
                    // new instance created for each such key.
                    if (component instanceof Adapted) {
                        ((Adapted)component).setModelAdapter(getAdapter(propertyValue));
                    }
                } else if (isKey(propertyName, UI_ACTION_KEY)) {
                    ((UIActionComponent)component).setUIAction(actionFactory.createAction(propertyValue, component));
                } else if (isKey(propertyName, IMAGE_URL_ATTRIBUTE)) {
                    ((SimulcastClientImageComponent)component).setURLAttribute(propertyValue);
                } else if (isKey(propertyName, IMAGE_UNAVAILABLE_IMAGE)) {
                    ((SimulcastClientImageComponent)component).setImageUnavailable(propertyValue);
                } else if (isKey(propertyName, RESTRICT_TO)) {
                    ((SimulcastClientTextField)component).setRestrictTo(propertyValue);
                } else if (isKey(propertyName, MAX_LENGTH)) {
                    // Max length is parsed the same way for text fields and text areas; other
                    // components ignore it.
                    if (component instanceof SimulcastClientTextField) {
                        ((SimulcastClientTextField)component).setMaxLength(Integer.parseInt(propertyValue));
                    } else if (component instanceof SimulcastClientTextArea) {
                        ((SimulcastClientTextArea)component).setMaxLength(Integer.parseInt(propertyValue));
                    }
                } else if (isKey(propertyName, TOOL_TIP)) {
                    ((JComponent)component).setToolTipText(propertyValue);
                }
                else if (isGenericProperty(propertyName)) {
                    // Generic keys look like "field1.property#mask": the name after the last '#'
                    // (here mask) and the value go to the component, and components without
                    // GenericPropertySupport ignore them.
                    if (component instanceof GenericPropertySupport) {
                        GenericPropertySupport gps = (GenericPropertySupport)component;
                        gps.setProperty(parseGenericPropertyName(propertyName), propertyValue);
                    }
                }        
                
                else if (isKey(propertyName, LINE_WRAP_KEY)) {
                	((JTextArea)component).setLineWrap(Boolean.valueOf(propertyValue));
                } else if (isKey(propertyName, HORIZONTAL_SCROLLBARS_KEY)) {
                	// The value is compared, ignoring case, with always, asneeded and never, and
                	// the component is cast to JScrollPane only when one of them matches.
                	if (ALWAYS.equalsIgnoreCase(propertyValue)) {
                		((JScrollPane)component).setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                	} else if (AS_NEEDED.equalsIgnoreCase(propertyValue)) {
                		((JScrollPane)component).setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                	} else if (NEVER.equalsIgnoreCase(propertyValue)) {
                		((JScrollPane)component).setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                	}
                } else if (isKey(propertyName, VERTICAL_SCROLLBARS_KEY)) {
                	if (ALWAYS.equalsIgnoreCase(propertyValue)) {
                		((JScrollPane)component).setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                	} else if (AS_NEEDED.equalsIgnoreCase(propertyValue)) {
                		((JScrollPane)component).setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                	} else if (NEVER.equalsIgnoreCase(propertyValue)) {
                		((JScrollPane)component).setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                	}
                }
                else if (isKey(propertyName, DISABLED_COLOR_KEY)) {
                	((JTextComponent)component).setDisabledTextColor(getColor(propertyValue));
                }
                else if (isKey(propertyName, COMBO_ITEMS_KEY)) {
                	// Adds each comma-separated token as a combo box item, in the listed order.
                	buildComboItems(component, propertyValue);
                }
                else if (isKey(propertyName, LABEL)) {
                	((SimulcastRadioButton)component).setLabel(propertyValue);
                }
                else {
                	// Unrecognized suffixes are logged and skipped, so a misspelled key does not
                	// stop the build.
                	log.warn("Unknown property type: " + propertyName + "=" + propertyValue);
                }
            }
        } catch (Exception e) {
            // Every failure is rethrown with the key, value, component name and class, so the bad
            // bundle entry can be found.
            throw new Exception(e.getClass().getName() + " setting property - propertyName: " + propertyName
                                                        + ", propertyValue: " + propertyValue
                                                        + ", component: " + component.getName() + "(" + component.getClass().getName() + ")", e);
        }
    }

    /**
     * Creates the component for a control from its class key, defaulting to JPanel when the key is
     * missing.
     */
    private Component getInstance(String controlName, ModelAdapter adapter) throws Exception {
        String componentType = DEFAULT_COMPONENT_TYPE;
        try {
            componentType = props.getString(controlName + "." + CLASS_KEY);
        } catch (MissingResourceException ignore) {
            // do nothing
        }

        Component component;

        // A class value of "container", in any case, builds a nested panel from the bundle named
        // by the control's properties key, using this factory's context and the caller's adapter.
        if (componentType.equalsIgnoreCase(CONTAINER_KEY)) {
            ContainerFactory internal_panel = new ContainerFactory(props.getString(controlName + "." + PROPERTIES_KEY), context);
            component = internal_panel.getContainer(adapter);
        } else if (componentType.equals(DEFAULT_COMPONENT_TYPE)) {
            component = new JPanel();
        } else if (componentType.equals("javax.swing.JLabel")) {
            component = new JLabel();
        } else if (componentType.equals("com.seldabex.simulcast.ui.JImageComponent")) {
            component = new JImageComponent();
        } else if (componentType.equals("com.seldabex.simulcast.nclient.ui.SimulcastClientLabel")) {
            component = new SimulcastClientLabel();
        } else if (componentType.equals("com.seldabex.simulcast.nclient.ui.SimulcastClientButton")) {
            component = new SimulcastClientButton();
        } else if (componentType.equals("com.seldabex.simulcast.nclient.ui.SimulcastClientCurrencyLabel")) {
            component = new SimulcastClientCurrencyLabel();
        } else if (componentType.equals("com.seldabex.simulcast.nclient.ui.SimulcastClientNumericLabel")) {
            component = new SimulcastClientNumericLabel();
        } 
        else {
            try {
                // Any other class is created through its public no-argument constructor and must
                // be a Component.
                component = (Component)Class.forName(componentType).newInstance();
            } catch (Exception e) {
                throw new Exception(e.getClass().getName() + " creating instance of " + componentType
                                    + " named " + controlName, e);
            }
        }

        // Context and adapter are set before any property is applied, so a later adapter key
        // replaces the adapter set here.
        if (component instanceof SimulcastClientComponent) {
            ((SimulcastClientComponent)component).setContext(context);
        }

        if (component instanceof Adapted) {
            ((Adapted)component).setModelAdapter(adapter);
        }

        // The control name becomes the component name; a nested container, which was built under
        // the name container, is renamed here.
        component.setName(controlName);
        return component;
    }

    /**
     * Creates a model adapter from a class name through its no-argument constructor; each call
     * yields a new instance.
     */
    private ModelAdapter getAdapter(String adapterName) throws Exception {
        try {
            Class c = Class.forName(adapterName);

            return (ModelAdapter)c.newInstance();
        } catch (Exception e) {
            throw new Exception(e.getClass().getName() + " creating instance of " + adapterName, e);
        }
    }

    private static void setLayout(String propertyValue, Container container) throws Exception {
        // The value "null", in any case, removes the layout manager, so children keep the sizes
        // and positions set by the size and position keys.
        if (propertyValue.equalsIgnoreCase("null")) {
            container.setLayout(null);
        } else {
            try {
                // Any other value is a LayoutManager class name created through its no-argument
                // constructor, so only layouts with such a constructor can be named.
                Object object = Class.forName(propertyValue).newInstance();

                container.setLayout((LayoutManager)object);
            } catch (Exception e) {
                throw new Exception(e.getClass().getName() + " setting layout of " + container.getName()
                                    + "(" + container.getClass().getName() + ") to " + propertyValue, e);
            }
        }
    }

    private static Color getColor(String color) throws Exception {
        Color retVal;

        // A comma after the first character means an "r,g,b" triple, for example "255,128,0"; each
        // part must be 0 to 255 or the Color constructor throws.
        if (color.indexOf(',') > 0) {
            String[] rgb = split(color, ",");
            retVal = new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
        } else {
            try {
                // Otherwise the value names a public static field of Color, looked up
                // case-sensitively, so "red" and "RED" work but "Red" fails.
                Field field = Color.class.getField(color);
                retVal = (Color)field.get(null);
            } catch (Exception e) {
                throw new Exception(e.getClass().getName()
                                    + " getting the color " + color + " from the Color class", e);
            }
        }

        return retVal;
    }

    private int getHorizontalAlignment(String alignmentValue) throws Exception {
        try {
            Field field = SwingConstants.class.getField(alignmentValue);
            // The field is static, so the object passed to getInt is ignored; a name that is not
            // an int constant throws and is wrapped.
            return field.getInt(SwingConstants.class);
        } catch (Exception e) {
        	e.printStackTrace();
            throw new Exception(e.getClass().getName()
                                + " getting the horizontal alignment " + alignmentValue + " from SwingConstants.", e);
        }
    }

    /**
     * Compares the text after the last dot, ignoring case; a string with no dot is compared whole,
     * because lastIndexOf returns -1.
     */
    private static boolean isKey(String property, String key) {
        return property.substring(property.lastIndexOf('.') + 1).equalsIgnoreCase(key);
    }

    private static boolean isGenericProperty(String property) {
        // Unlike isKey this test is case-sensitive, so only the exact prefix property# marks a
        // generic key.
        return property.substring(property.lastIndexOf('.') + 1).startsWith("property#");
    }

    private static String parseGenericPropertyName(String propertyName) {
        // Takes the text after the last '#', so in "a.property#x#y" the name is y.
        return propertyName.substring(propertyName.lastIndexOf('#') + 1);
    }

    private static void setComponentSize(Component comp, int width, int height) {
        // Setting the preferred size as well lets the size survive getContainer, which resets each
        // control to its preferred size after its properties are applied.
        if (comp instanceof JComponent) {
            ((JComponent)comp).setPreferredSize(new Dimension(width, height));
        }
        comp.setSize(width, height);
    }

    private static Icon getIcon(String imageFileName) {
        ResourceTracker loader = ResourceTracker.getInstance();
        // Each call loads the named resource through the shared tracker and wraps the result in a
        // new ImageIcon.
        return new ImageIcon(loader.loadResource(imageFileName));
    }

    private static void setBorder(String propertyValue, Component component) {
        if (component instanceof JComponent) {
            JComponent comp = (JComponent)component;

            // Only the exact lower-case "null" removes the border, while setLayout ignores case;
            // components that are not JComponents are skipped entirely.
            if ("null".equals(propertyValue)) {
                comp.setBorder(null);
            } else {
                String[] parts = split(propertyValue, ",");

                // The named styles are etched, raised and lowered, matched case-sensitively.
                if ("etched".equals(parts[0]))
                    comp.setBorder(BorderFactory.createEtchedBorder());
                else if ("raised".equals(parts[0]))
                    comp.setBorder(BorderFactory.createRaisedBevelBorder());
                else if ("lowered".equals(parts[0]))
                    comp.setBorder(BorderFactory.createLoweredBevelBorder());
                else {
                    // Any other value is four numbers taken as the top, left, bottom and right
                    // insets of an empty border, for example "5,10,5,10"; fewer numbers or a word
                    // throws.
                    javax.swing.border.Border insets = BorderFactory.createEmptyBorder(Integer.parseInt(parts[0]),
                                                                                      Integer.parseInt(parts[1]),
                                                                                      Integer.parseInt(parts[2]),
                                                                                      Integer.parseInt(parts[3]));
                    comp.setBorder(insets);
                }
            }
        }
    }

    private static void setFont(String propertyValue, Component component) {
        String[] fontProps = ContainerFactory.split(propertyValue, ",");

        String family = fontProps[0];
        String style = fontProps[1];
        int size = Integer.parseInt(fontProps[2]);

        Font font;

        // Style names are case-sensitive; UNDERLINE derives an underlined plain font, and any
        // unknown style falls back to PLAIN.
        if (style.equals("PLAIN")) {
            font = new Font(family, Font.PLAIN, size);
        } else if (style.equals("ITALIC")) {
            font = new Font(family, Font.ITALIC, size);
        } else if (style.equals("BOLD")) {
            font = new Font(family, Font.BOLD, size);
        } else if (style.equals("UNDERLINE")) {
            font = new Font(family, Font.PLAIN, size);
            Map attributes = new HashMap();
            attributes.put(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
            // deriveFont keeps the family and size and adds the underline attribute.
            font = font.deriveFont(attributes);
        } else {
            font = new Font(family, Font.PLAIN, size);
        }

        component.setFont(font);
    }

    private static void setImage(String propertyValue, JImageComponent component, boolean disabled) {
        ResourceTracker loader = ResourceTracker.getInstance();

        // The flag chooses which image slot of the component receives the loaded resource.
        if (!disabled) {
            component.setImage(loader.loadResource(propertyValue));
        } else {
            component.setDisabledImage(loader.loadResource(propertyValue));
        }
    }

    private static void setText(String propertyValue, Component component) {
        // The first matching type sets the text; a component of none of these types keeps its
        // text, and no error is raised.
        if (component instanceof java.awt.TextComponent) {
            ((java.awt.TextComponent)component).setText(propertyValue);
        } else if (component instanceof java.awt.Label) {
            ((java.awt.Label)component).setText(propertyValue);
        } else if (component instanceof java.awt.TextField) {
            ((java.awt.TextField)component).setText(propertyValue);
        } else if (component instanceof javax.swing.AbstractButton) {
            ((javax.swing.AbstractButton)component).setText(propertyValue);
        } else if (component instanceof javax.swing.JEditorPane) {
        	((javax.swing.JEditorPane)component).setText(propertyValue);
        } else if (component instanceof javax.swing.JLabel) {
            ((javax.swing.JLabel)component).setText(propertyValue);
        } else if (component instanceof javax.swing.text.JTextComponent) {
            ((javax.swing.text.JTextComponent)component).setText(propertyValue);
        }
    }

    private static String[] split(String string, String delim) {
        List<String> retVal = new ArrayList<String>();

        // StringTokenizer treats a run of delimiters as one and drops empty tokens, so "10,,20"
        // yields two parts; spaces are kept, so "1, 2" yields " 2", which Integer.parseInt
        // rejects.
        StringTokenizer tokenizer = new StringTokenizer(string, delim);
        while (tokenizer.hasMoreTokens()) {
            retVal.add(tokenizer.nextToken());
        }

        return retVal.toArray(new String[retVal.size()]);
    }
    
    public static ContainerFactory newInstance(UIContext ctx, Class<?> ref, String name) {
        // The bundle base name is the package of ref plus name; for example a class in package a.b
        // with name "panel" gives "a.b.panel".
        return new ContainerFactory(ref.getPackage().getName() + "." + name, ctx);
    }
    
    
    private void buildComboItems(Component component, String itemList) {  
    	// itemList comes from setProperty, where a missing value is the empty string, which adds
    	// no items.
    	if (null != itemList) {
    		StringTokenizer tokenizer = new StringTokenizer(itemList, ",");
    		while (tokenizer.hasMoreTokens()) {
    			((JComboBox)component).addItem(tokenizer.nextToken());
    		}
    	}
    }
}
