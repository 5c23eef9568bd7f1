/*
 * Builds a house-number form from child components instead of writing markup. Each encodeBegin
 * creates a label, a text input prefilled from the request and an Add button, and registers them
 * through ComponentUtils.addComponent. Decoding is left to UIPanel.
 */
package com.telnotra.faces.custom.useraddress;

import com.telnotra.web.util.ComponentUtils;
import com.telnotra.web.util.FacesUtils;

import java.io.IOException;

import javax.faces.component.UIPanel;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.component.html.HtmlOutputText;
import javax.faces.context.FacesContext;

import org.apache.myfaces.component.html.ext.HtmlInputText;

public class UIUserAddress2 extends UIPanel {

    /**
     * The house no. field
     */
    protected static final String HOUSE_NO ="houseNo";
    
    private HtmlInputText inputHouseNo;
    
    public UIUserAddress2() {
        super();
    }
    
    public void encodeBegin(FacesContext context) throws IOException {
        super.encodeBegin(context);
        encodeOutputText(context, "House No.");
        encodeInputText(context, HOUSE_NO);
        encodeAddAddressButton(context);
    }
    
    public void decode(FacesContext context) {
        super.decode(context);
    }
    
    private void encodeOutputText(FacesContext context, String value) throws IOException {
        HtmlOutputText text = new HtmlOutputText();
        text.setStyleClass((String)getAttributes().get("style"));
        text.setValue(value);
        ComponentUtils.addComponent(context, null, this,  text);
    }
    
    private void encodeInputText(FacesContext context, String id) throws IOException {
        // The id and parent are set before getClientId so the client id reflects this panel, and
        // the value is read back under that client id so a submitted house number is shown again;
        // the field is recreated on every render.
        inputHouseNo = new HtmlInputText();
        inputHouseNo.setId(id);
        inputHouseNo.setParent(this);
        inputHouseNo.setValue(FacesUtils.getValueFromRequest(inputHouseNo.getClientId(context)));
        ComponentUtils.addComponent(context, id, this, inputHouseNo);
    }
    
    private void encodeAddAddressButton(FacesContext context) throws IOException {
        HtmlCommandButton button = new HtmlCommandButton();
        button.setValue("Add");
        ComponentUtils.addComponent(context, null, this,button);
    }
}
