/*
 * Renders a user address form as an HTML table and turns its submission into a UserAddressModel
 * passed to listener beans. On render, encodeBegin opens the table and writes the house, street,
 * own-house, rooms and status rows. encodeChildren adds a city menu row per UISelectItems child
 * plus the submit row, and encodeEnd closes the table. Each field is refilled from the current
 * request, so submitted values reappear. On decode, the request is copied into a model, optionally
 * checked by a validator named in the component's attributes, and handed to the managed bean of
 * every ListenerBean child when the submit button's parameter is present.
 */
package com.telnotra.faces.custom.useraddress;

import com.telnotra.faces.custom.ListenerBean;
import com.telnotra.faces.custom.model.UserAddressModel;
import com.telnotra.faces.event.AddAddressEvent;
import com.telnotra.faces.event.UIUserAddressListener;
import com.telnotra.faces.validator.Validator;
import com.telnotra.util.Console;
import com.telnotra.web.util.ComponentUtils;
import com.telnotra.web.util.FacesUtils;
import com.telnotra.web.util.MethodData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlPanelGrid;
import javax.faces.component.html.HtmlSelectOneMenu;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;
import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;
import javax.faces.event.ActionListener;

import org.apache.myfaces.custom.calendar.HtmlInputCalendar;

/**
 * The custom component class for the user address component.
 * 
 */
public class UIUserAddress extends HtmlPanelGrid implements ActionListener {

    
    private static final String FAMILY = "com.telnotra.faces.custom";

    /**
     * The house no. field
     */
    protected static final String HOUSE_NO ="houseNo";

    /**
     * The street no. field
     */
    protected static final String STREET_NO ="streetNo";

    /**
     * The submit button
     */
    protected static final String BTN_SUBMIT = "btnSubmit";

    /**
     * Cities select one menu
     */
    protected static final String CITIES = "cities";

    /**
     * Own house checkbox
     */
    protected static final String OWN_HOUSE = "ownHouse";

    /**
     * City field
     */
    protected static final String CITY = "city";

    /**
     * Status radio button
     */
    protected static final String STATUS = "status";

    /**
     * Rooms field
     */
    protected static final String ROOMS = "rooms";

    /**
     * The ui user address validator.
     */
    protected static final String VALIDATOR = "validator";
    
    /**
     * Default Constructor
     */
    public UIUserAddress() {
        super();
    }


    /**
     * Writes the opening table tag and the fixed rows in order; each row is a tr holding a label
     * cell and a field cell, so each helper below writes exactly one td.
     */
    public void encodeBegin(FacesContext context) throws IOException {
        super.encodeBegin(context);
        ResponseWriter writer = context.getResponseWriter();
        
        getClientId(context);
       
        
        writer.startElement("table border=1", this);
        
        writer.startElement("tr", this);
        encodeOutputText(writer, "House No: ");
        encodeInputField(writer, HOUSE_NO);
        writer.endElement("tr");
        
        writer.startElement("tr", this);
        encodeOutputText(writer, "Street No: ");
        encodeInputField(writer, STREET_NO);
        writer.endElement("tr");
        
        writer.startElement("tr", this);
        encodeOutputText(writer, "Own House: ");
        // The checkbox gets an empty label; its caption comes from the label cell written just
        // before it.
        encodeCheckBox(writer, "");
        writer.endElement("tr");
        
        writer.startElement("tr", this);
        encodeOutputText(writer, "Rooms: ");
        encodeInputField(writer, ROOMS);
        writer.endElement("tr");
        
        writer.startElement("tr", this);
        encodeOutputText(writer, "Status: ");
        encodeStatusRadioButtons(writer);
        writer.endElement("tr");
        
        
        
    }
    
    /**
     * Prefills the text field with the value posted under the same id, so after a submit the typed
     * text is shown again; the component's size attribute is passed on only when it is set.
     */
    private void encodeInputField(ResponseWriter writer, String id ) throws IOException {
        Hashtable<String,Object> attributes = new Hashtable<String, Object>();
        String value = FacesUtils.getValueFromRequest(id);
        putAttribute(attributes, "value", value);
        putAttribute(attributes, "size", getAttributes().get("size"));
        writer.startElement("td", this);
        ComponentUtils.encodeInputField(this, writer, id, attributes);
        writer.endElement("td");
        
    }
    
    /**
     * Writes one label cell, styled with the component's style attribute when one is given.
     */
    private void encodeOutputText(ResponseWriter writer, String text) throws IOException {
        Hashtable<String,Object> attributes = new Hashtable<String, Object>();
        putAttribute(attributes, "style", getAttributes().get("style"));
        writer.startElement("td", this);
        ComponentUtils.encodeOutputText(this, writer, text,  attributes);
        writer.endElement("td");
    }
    
    /**
     * Besides the rendered submit button named btnSubmit, adds a child command button with id btn
     * whose action listener is this component; any earlier btn child is removed first so repeated
     * renders don't pile up copies.
     */
    private void encodeSubmitButton(FacesContext context, ResponseWriter writer, String title) throws IOException {
        writer.startElement("td colspan=2 align=center", this);
        ComponentUtils.encodeSubmitButton(this, writer, BTN_SUBMIT, title, null);
        HtmlCommandButton commandButton = new HtmlCommandButton();
        commandButton.setId("btn");
        commandButton.addActionListener(this);
        commandButton.setValue("button");
        this.getChildren().remove(findComponent("btn"));
        this.getChildren().add(commandButton);
        
        writer.endElement("td");
    }
    
    /**
     * Writes a whole City row; the selection is the value last posted under cities, which is also
     * the parameter fillObject reads for setCity.
     */
    private void encodeSelectOneMenu(ResponseWriter writer, UISelectItems items) throws IOException {
        String cities = FacesUtils.getValueFromRequest(CITIES);
        writer.startElement("tr", this);
        encodeOutputText(writer, "City");
        writer.startElement("td", this);
        ComponentUtils.encodeSelectOneMenu(this, writer, CITIES, null, items, cities );
        writer.endElement("td");
        writer.endElement("tr");
    }
    /**
     * Helper method to encode <input type=checkbox/>
     * @param writer
     * @param label
     * @throws IOException
     */
    private void encodeCheckBox(ResponseWriter writer,  String label) throws IOException {
        Hashtable<String, Object> attrs = new Hashtable<String, Object>();
        // The box is checked only when the posted ownHouse value is exactly "on"; an absent
        // parameter or any other value leaves it unchecked.
        boolean selected = false;
        String str = FacesUtils.getValueFromRequest(OWN_HOUSE);
        if(str != null) {
            selected = str.equals("on");
        }
        writer.startElement("td", this);
        ComponentUtils.encodeCheckBox(this, writer, OWN_HOUSE, attrs, label, selected);
        writer.endElement("td");
    }
    
    private void encodeStatusRadioButtons(ResponseWriter writer) throws IOException {
        Hashtable<String, Object> attrs1 = new Hashtable<String, Object>();
        putAttribute(attrs1, "value", "open");
        
        Hashtable<String, Object> attrs2 = new Hashtable<String, Object>();
        putAttribute(attrs2, "value", "closed");
        
        // Open is the default: with no posted status Open is checked, while a posted "closed" (or
        // any value other than "open") checks Closed instead, since the two buttons always take
        // opposite states.
        boolean selected = true;
        
        String str = FacesUtils.getValueFromRequest(STATUS);
        if(str !=  null) {
            selected = str.equals("open");
        }
        writer.startElement("td", this);
        ComponentUtils.encodeSelectOneRadio(this, writer, STATUS, attrs1, "Open", selected);
        ComponentUtils.encodeSelectOneRadio(this, writer, STATUS, attrs2, "Closed", !selected);
        writer.endElement("td");
    }

    /**
     * Decode the data submitted by the form
     */
    public void decode(FacesContext context) {
        // The model is filled from the request before the superclass decodes. Validation is
        // optional: with no validator attribute the event is fired unchecked, and a validator
        // returning false stops the event.
        UserAddressModel value = (UserAddressModel)fillObject(new UserAddressModel());
        super.decode(context);

        //validate the data
        Validator validator = getUIUserAddressValidator();
        if(validator != null) {
            if(validator.validate(this, value)) {
                fireEvent(context, value);
            }
        } else {
            fireEvent(context, value);
        }
    }
    
    
    /**
     * Closes the table opened in encodeBegin; JSF calls this after encodeChildren.
     */
    public void encodeEnd(FacesContext context) throws IOException {
        super.encodeEnd(context);
        ResponseWriter writer = context.getResponseWriter();
        
        writer.endElement("table");
    }
    public void encodeChildren(FacesContext context) throws IOException {
        super.encodeChildren(context);
        ResponseWriter writer = context.getResponseWriter();
        
        
        // One city row is written per UISelectItems child, in child order, and all of them use the
        // same cities id.
        for(int i = 0; i < this.getChildren().size(); i++) {
            Object obj = this.getChildren().get(i);
            if(obj instanceof UISelectItems) {
                encodeSelectOneMenu(writer, (UISelectItems)obj);
            }
        }
        
        writer.startElement("tr", this);
        encodeSubmitButton(context, context.getResponseWriter(), "Add Address");
        
        
        // A select menu and a calendar are added as children after super.encodeChildren has run,
        // so this call does not render them; marking them transient keeps them out of the saved
        // view state. New instances are added on every render.
        HtmlSelectOneMenu smenu = new HtmlSelectOneMenu() {
            public String getClientId(FacesContext context) {
                Console.printlnPrompt("getClientId called: ");
                return "popo";
            }
            public String getId() {
                return "popo";
            }
        };
        
        HtmlInputCalendar cal = new HtmlInputCalendar() {
            public String getId() {
                return "cal1";
            }
            
        };
        cal.setRenderAsPopup(true);
        smenu.setTransient(true);
        cal.setTransient(true);
        this.getChildren().add(smenu);
        this.getChildren().add(cal);
        writer.endElement("tr");
    }

    /**
     * Returning true makes JSF call encodeChildren here instead of encoding each child itself,
     * which the custom rows and the added children rely on.
     */
    public boolean getRendersChildren() {
        return true;
    }
    
    /**
     * Fills the given object with the values submitted in the request.
     * @param obj the object to fill
     * @return the filled object
     */
    protected Object fillObject(Object obj) {
        // Each MethodData pairs a setter on the target with the request parameter that feeds it
        // and a value type; the city comes from the cities menu, ownHouse is typed Boolean and
        // rooms Integer.
        List<MethodData> methodList = new ArrayList();
        methodList.add(new MethodData("setHouseNo", HOUSE_NO, String.class));
        methodList.add(new MethodData("setStreetNo", STREET_NO, String.class));
        methodList.add(new MethodData("setCity", CITIES, String.class));
        methodList.add(new MethodData("setOwnHouse", OWN_HOUSE, Boolean.class));
        methodList.add(new MethodData("setStatus", STATUS, String.class));
        methodList.add(new MethodData("setRooms", ROOMS, Integer.class));
        ComponentUtils.fillObject(obj, methodList);
        return obj;
    }
    
    /**
     * Skips null values, since Hashtable throws NullPointerException on a null value; the key is
     * then simply left out.
     */
    private void putAttribute(Hashtable<String,Object> attributes, String key, Object value) {
        if(value != null)
            attributes.put(key,value);
    }
    
    /**
     * Get the UserAddress validator by looking up its property before instantiating it.
     * @return the validator.
     */
    private Validator getUIUserAddressValidator() {
        // Reads the validator attribute and creates a new validator from its string form on every
        // call; returns null when the attribute is not set.
        Validator validator = null;
        Object obj = getAttributes().get(VALIDATOR);
        if(obj != null) {
            validator = FacesUtils.createValidator(obj.toString());
        }
        return validator;
    }
    
    
        
    /**
     * Resolves each ListenerBean child's bean name to a managed bean, in child order. A missing
     * bean throws NullPointerException and a bean that is not a UIUserAddressListener throws
     * IllegalArgumentException; since the list is built before any call, one bad child means no
     * listener is notified.
     */
    private List getUserAddressListeners() {
        List<UIUserAddressListener> listeners = new ArrayList();
        Object object = null;
        List chlist = getChildren();
        for(int i =0; i < chlist.size(); i++) {
            object = chlist.get(i);
            
            if(object instanceof ListenerBean) {
                ListenerBean lb = (ListenerBean)object;
                Object ob = FacesUtils.getManagedBean(lb.getBeanName());
                if(ob == null) {
                    throw new NullPointerException(lb.getBeanName() + " not found.");
                }
                if(!(ob instanceof UIUserAddressListener)) {
                    throw new IllegalArgumentException(lb.getBeanName() +  " is not an instance of " + UIUserAddressListener.class.getName());
                }
                listeners.add((UIUserAddressListener)ob);
            }
        }
        return listeners;
    }
    
    private void fireEvent(FacesContext context, UserAddressModel value) {
        // Events fire only when the request carries a btnSubmit parameter, so posts from other
        // controls are still decoded and validated but notify no one.
        if(context.getExternalContext().getRequestParameterMap().containsKey(BTN_SUBMIT)) {
            Console.printlnPrompt("fire event");
            List listeners = getUserAddressListeners();
            for(int i = 0; i < listeners.size(); i++) {
                fireAddUserAddressEvent((UIUserAddressListener)listeners.get(i), value);
            }
        }
    }
    
    /**
     * Fire / publish the event.
     * @param listener the application listener
     * @param model the user address model
     */
    protected void fireAddUserAddressEvent(UIUserAddressListener listener, UserAddressModel model) {
        // Each listener gets its own AddAddressEvent with this component as source and the same
        // model.
        listener.onAddAddressButtonOPressed( new AddAddressEvent(this, model) );
        
    }

    /**
     * Invoked for the btn command button registered in encodeSubmitButton; it only logs.
     */
    public void processAction(ActionEvent event) throws AbortProcessingException {
        Console.printlnPrompt("button pressed");
        
    }
}
