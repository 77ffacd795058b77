/*
 * Fixed set of legal documents, each paired with the web address of the page that shows it.
 */
package app.auth;

public enum LegalDocument {
    TERMS("https://site.example/?doc=terms"),
    CONSENT("https://site.example/?doc=consent"),
    PRIVACY("https://site.example/?doc=privacy");

    public final String url;

    LegalDocument(String str) {
        this.url = str;
    }

}
