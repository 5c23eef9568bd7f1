/*
 * A JSF tag handler that creates the user address component and passes each attribute from the
 * page on to it. The container calls the setters with the tag's attribute values. It then calls
 * setProperties, which passes houseNo, streetNo, city, ownHouse, validator, style and size to the
 * component by name through ComponentUtils.setValueBinding. Release clears handler state between
 * uses.
 */
package com.telnotra.faces.custom.useraddress;

import com.telnotra.web.util.ComponentUtils;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * User Address tag for JSF.
 *
 */
public class UserAddressTag extends UIComponentTag {
    
    /**
     * The component type for UserAddressTag.
     */
    private static final String COMPONENT_TYPE = "com.telnotra.faces.custom.useraddress.UIUserAddress";

    /**
     * The House No.
     */
    private String houseNo;
    
    /**
     * The Street No.
     */
    private String streetNo;
    
    /**
     * The style
     */
    private String style;
    
    /**
     * The size
     */
    private String size;
    
    /**
     * The City
     */
    private String city;
    
    /**
     * The own house.
     */
    private String ownHouse;
    
    /**
     * The UserAddressModel status
     */
    private String status;
    
    /**
     * The UserAddressValidator name
     */
    private String validator;
    
    /**
     * default Constructor
     */
    public UserAddressTag() {
        super();
    }
    
    /**
     * The container uses this type string to look up which component to create for the tag.
     */
    public String getComponentType() {
        return COMPONENT_TYPE;
    }

    /**
     * With a null renderer type the component has no separate renderer, so it must render itself.
     */
    public String getRendererType() {
        return null;
    }

    /**
     * set tag properties
     */
    protected void setProperties(UIComponent component) {
        // The base class applies its own standard attributes before the address attributes are
        // added.
        super.setProperties(component);
        ComponentUtils.setValueBinding(component, "houseNo", houseNo);
        ComponentUtils.setValueBinding(component, "streetNo", streetNo);
        ComponentUtils.setValueBinding(component, "city", city);
        ComponentUtils.setValueBinding(component, "ownHouse", ownHouse);
        ComponentUtils.setValueBinding(component, "validator", validator);
        ComponentUtils.setValueBinding(component, "style", style);
        ComponentUtils.setValueBinding(component, "size", size);
    }
    
    public void release() {
        // The base class resets its state first, then the address fields are cleared.
        super.release();
        houseNo = null;
        streetNo = null;
        city = null;
        ownHouse = null;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }
    
    /**
     * The page attribute is styleClass, but its value is kept in style and passed to the component
     * under the name "style".
     */
    public void setStyleClass(String style) {
        this.style = style;
    }
    
    public void setSize(String size) {
        this.size = size;
    }
    
    public void setCity(String city) {
        this.city = city;
    }

    public void setOwnHouse(String ownHouse) {
        this.ownHouse = ownHouse;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    public void setValidator(String validator) {
        this.validator = validator;
    }
    
    
}
