/*
 * Holds an item's display strings (name, description, icon, category, unit, tooltip), an option
 * Vector, a price and a count, and sets the inherited GameObject type to 3 when constructed.
 */
package unnamed;

import java.util.Vector;

public final class Goods extends GameObject {
	
	String name;
	String description;
	String category;
	String icon;
	String unit;
	String tooltip;
	Vector options;
	int price;
	int count;
	
	Goods(Vector options, String name, String description, String icon, String category, String unit, String tooltip, int price, int count) {
		this.options = options;
		this.price = price;
		this.count = count;
		this.name = name;
		this.description = description;
		this.icon = icon;
		this.category = category;
		this.unit = unit;
		this.tooltip = tooltip;
		super.type = 3;
		
	}

}
