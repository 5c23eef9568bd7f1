<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.telnotra.com/faces" prefix="t" %>
<html>
<head>
<title>telnotra-faces example</title>
<script type="text/javascript" src="telnotra-client.js"></script>
</head>
<body>
<f:view>
<h:form id="form">
  <h:messages id="messages" />

  <t:userAddress id="address" validator="com.telnotra.faces.validator.UserAddressValidator">
    <f:selectItems value="#{items.cities}" />
    <t:listenerBean id="listener" beanName="addressListener" />
  </t:userAddress>

  <t:helpTip id="help" linkText="Help" helpText="Pick the city you live in, then press 'Submit'." />

  <table><tr>
  <t:comboBox id="combo" valueHolderField="form:comboValue">
    <f:selectItems value="#{items.cities}" />
    <h:inputHidden id="comboValue" />
  </t:comboBox>
  <t:fixedSelectOneMenu id="menu" valueHolderField="form:menuValue" size="1" width="150">
    <f:selectItems value="#{items.cities}" />
    <h:inputHidden id="menuValue" />
  </t:fixedSelectOneMenu>
  </tr></table>
</h:form>
</f:view>
</body>
</html>
