package unnamed;

import java.io.Serializable;

/** An amount of money, shown as "¥12.50". */
public class Price implements Serializable {
	public double value;

	public Price(double value) {
		this.value = value;
	}

	public String format() {
		return String.format("¥%.2f", value);
	}
}
