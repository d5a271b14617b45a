/*
 * Contract for list entries that expose an integer id and a URL string.
 */
package app.tordara.list.item;

public interface ListItem {
    public int getId();
    public String getUrl();
}
