/*
 * DetailItem whose only set field is its section title.
 */
package unnamed;

/** The "more" row at the end of a post's replies. */
final class SectionTitleItem extends DetailItem {
	SectionTitleItem(String title) {
		sectionTitle = title;
	}
}
