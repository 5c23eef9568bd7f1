/*
 * Stand-in for the client script that the components' markup calls and that
 * the project never had: ComboBox, ComboBoxItem, writeSelectBox,
 * setFixedSelectOneMenuSelectedValue and showHelpTip, in their plainest form.
 * Each drawing function puts its elements where its inline script stands.
 */

function ComboBoxItem(text, value) {
	this.text = text;
	this.value = value;
}

/* A text field named name, and under it a list of the items to pick from. */
function ComboBox(name, menuId, width, height) {
	var script = document.currentScript;
	this.input = document.createElement("input");
	this.input.type = "text";
	this.input.name = name;
	this.list = document.createElement("select");
	this.list.size = 2;
	var input = this.input;
	this.list.onchange = function () {
		input.value = this.options[this.selectedIndex].text;
	};
	script.parentNode.insertBefore(this.input, script);
	script.parentNode.insertBefore(document.createElement("br"), script);
	script.parentNode.insertBefore(this.list, script);
}

ComboBox.prototype.add = function () {
	for (var i = 0; i < arguments.length; i++) {
		this.list.options.add(new Option(arguments[i].text, arguments[i].value));
	}
	this.list.size = Math.max(2, this.list.options.length);
};

/* A select named name with the options, the selected one selected. */
function writeSelectBox(options, name, size, onchange, unused, width) {
	var script = document.currentScript;
	var select = document.createElement("select");
	select.name = name;
	select.size = size;
	select.style.width = width + "px";
	select.setAttribute("onchange", onchange);
	for (var i = 0; i < options.length; i++) {
		select.options.add(options[i]);
	}
	script.parentNode.insertBefore(select, script);
}

/* Sets the named form field to the chosen value. */
function setFixedSelectOneMenuSelectedValue(fieldName, value) {
	document.getElementsByName(fieldName)[0].value = value;
}

/* Shows the text beside the clicked link until the next click. */
function showHelpTip(event, text, unused) {
	var link = event.target;
	var tip = document.createElement("span");
	tip.className = "helpTip";
	tip.style.border = "1px solid gray";
	tip.style.marginLeft = "4px";
	tip.appendChild(document.createTextNode(text));
	link.parentNode.insertBefore(tip, link.nextSibling);
	setTimeout(function () {
		document.addEventListener("click", function hide() {
			document.removeEventListener("click", hide);
			tip.parentNode.removeChild(tip);
		});
	}, 0);
}
