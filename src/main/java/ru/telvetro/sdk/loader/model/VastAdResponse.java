/*
 * Parses a VAST XML ad response into public fields: media, banner and click URLs, a capped
 * duration, timing and flag values from Extension elements, and per-event lists of tracking URLs.
 * The constructor reads only the first Ad element and runs fillData, fillEvents and
 * parseExtensions in that order, then clears the click URL of a non-clickable ad. Callers read
 * empty to learn whether any Ad was present and checkIntegrity to learn whether the required URLs
 * exist. The raw XML is kept, together with requestParams set by the caller, so
 * writeVastAdResponse can dump both into the app cache directory.
 */
package ru.telvetro.sdk.loader.model;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ru.telvetro.sdk.DigitalBoxSdk;

public class VastAdResponse implements Serializable {
    /**
     * Two minutes in milliseconds; the parsed Duration is cut down to this value.
     */
    private static final int MAX_DURATION = 120000;
    /**
     * Default label, replaced by a "linkTxt" extension and URL-decoded by getDecodedLinkText.
     */
    public String  linkText = "Реклама";
    public String  clickUrl;
    public String  mediaUrl;
    public String  bannerUrl;
    public String  cachedBannerUri;
    public boolean isClickable;
    public boolean bannerIsActive;
    public long    startTime;
    public long    skipTime1;
    public long    skipTime2;
    public long    duration;
    /**
     * Keys are "error", "impression", each Tracking event attribute, "skipAd" and "addClick"; each
     * list holds distinct non-empty URLs in document order.
     */
    public Map<String, ArrayList<String>> eventUrls = new HashMap();
    /**
     * Stays true when the response has no Ad element, in which case every other field keeps its
     * default.
     */
    public boolean empty = true;

    private String xmlData = "";
    public  String requestParams = "";

    public VastAdResponse(String xmlString) throws ParserConfigurationException, IOException, SAXException, ParseException {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities from the server response
        try {
            // A parser that does not support these features throws here; the exception is
            // swallowed so parsing still goes ahead.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            // feature not supported by this parser
        }
        DocumentBuilder db = dbf.newDocumentBuilder();

        this.xmlData = xmlString;
        InputSource in = new InputSource(new StringReader(xmlString));

        Document doc = db.parse(in);

        // getElementsByTagName searches all descendants in document order, so nested Ad elements
        // count too; only the first is used below.
        NodeList nodes = doc.getDocumentElement().getElementsByTagName("Ad");

        if (nodes.getLength() != 0) {
            this.empty = false;

            Node        node      = nodes.item(0);
            Element adRoot = (Element) node;
            fillData(adRoot);

            fillEvents(adRoot);

            parseExtensions(adRoot);

            // isClickable is set by the extensions, so this must run after parseExtensions.
            // Clearing clickUrl lets checkIntegrity accept a non-clickable ad that has no click
            // URL.
            if (!isClickable) {
                clickUrl = null;
            }
        }
    }

    public String getDecodedLinkText() {
        String decoded = "";
        try {
            // The single-argument decode uses the platform default charset; for example "Buy+now"
            // becomes "Buy now", while a malformed escape such as "%zz" throws and the method
            // returns an empty string.
            decoded = URLDecoder.decode(this.linkText);
        } catch (Exception e) {
        }
        return decoded;
    }

    private void fillData(Element adRoot) throws ParseException {
        // Duration
        Node        durationNode = adRoot.getElementsByTagName("Duration").item(0);
        // A missing Duration element makes item(0) null, so the constructor fails with a
        // NullPointerException.
        String durStr       = durationNode.getTextContent().trim();
        SimpleDateFormat sdf          = new SimpleDateFormat("hh:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The time is parsed in UTC on the epoch date, so getTime equals the length in
        // milliseconds: "00:00:30" gives 30,000, while "00:05:00" gives 300,000 and is capped to
        // 120,000.
        duration = Math.min(MAX_DURATION, sdf.parse(durStr).getTime());

        // MediaFile
        NodeList    fileNodes = adRoot.getElementsByTagName("MediaFile");
        // Non-http URLs are skipped; a file with id "1" wins and ends the loop, otherwise the last
        // audio file seen is kept. Example: audio A with id 2 then video C with id 1 gives C. A
        // missing id or type attribute throws a NullPointerException.
        for (int i       = 0; i < fileNodes.getLength(); i++) {
            Node item = fileNodes.item(i);
            String id   = item.getAttributes().getNamedItem("id").getTextContent().trim();
            String type = item.getAttributes().getNamedItem("type").getTextContent().trim();
            String url  = item.getTextContent().trim();
            if (!url.toLowerCase().startsWith("http")) {
                continue;
            }
            if (id.equals("1")) {
                mediaUrl = url;
                break;
            } else if (type.contains("audio")) {
                mediaUrl = url;
            }
        }

        // Banner
        NodeList    iconNodes = adRoot.getElementsByTagName("Icon");
        // The inner break leaves only the child loop, so each later Icon with an http
        // StaticResource overwrites bannerUrl and the last such Icon wins.
        for (int i      = 0; i < iconNodes.getLength(); i++) {
            Node item  = iconNodes.item(i);
            NodeList items = item.getChildNodes();

            for (int j = 0; j < items.getLength(); j++) {
                Node bannerStaticNode = items.item(j);
                if (bannerStaticNode.getNodeName().equals("StaticResource")) {
                    String url = bannerStaticNode.getTextContent().trim();
                    if (url.toLowerCase().startsWith("http")) {
                        bannerUrl = url;
                        break;
                    }
                }
            }
        }

        // ClickUrl
        NodeList    clickUrlNodes = adRoot.getElementsByTagName("ClickThrough");
        if (clickUrlNodes.getLength() > 0) {
            // The first ClickThrough anywhere under the Ad is used; with none, clickUrl stays
            // null.
            clickUrl = clickUrlNodes.item(0).getTextContent().trim();
        }
    }

    private void fillEvents(Element root) {
        fillFixedEvents(root, "Error", "error");
        fillFixedEvents(root, "Impression", "impression");
        NodeList trackingNodes = root.getElementsByTagName("Tracking");

        for (int i = 0; i < trackingNodes.getLength(); i++) {
            Node         trackNode = trackingNodes.item(i);
            // Every Tracking element must carry an event attribute, or this line throws a
            // NullPointerException.
            String eventName = trackNode.getAttributes().getNamedItem("event").getTextContent().trim();
            addEvent(eventName, trackNode.getTextContent().trim());
        }
    }

    private void fillFixedEvents(Element root, String tagName, String eventName) {
        NodeList trackingNodes = root.getElementsByTagName(tagName);
        if (trackingNodes != null && trackingNodes.getLength() > 0) {
            for (int i = 0; i < trackingNodes.getLength(); i++) {
                Node trackNode = trackingNodes.item(i);
                addEvent(eventName, trackNode.getTextContent().trim());
            }
        }
    }

    private void parseExtensions(Element root) throws ParseException {
        // Unknown types are ignored, a repeated type overwrites the earlier value, and a bad time
        // string makes the whole constructor throw a ParseException.
        NodeList extensions = root.getElementsByTagName("Extension");
        for (int i          = 0; i < extensions.getLength(); i++) {
            Node    extension = extensions.item(i);
            String value     = extension.getTextContent().trim();
            String type      = extension.getAttributes().getNamedItem("type").getTextContent().trim();
            switch (type) {
                case "startTime":
                    startTime = parseTimeString(value);
                    break;
                case "skipTime":
                    skipTime1 = parseTimeString(value);
                    break;
                case "skipTime2":
                    skipTime2 = parseTimeString(value);
                    break;
                case "linkTxt":
                    linkText = value;
                    break;
                case "isClickable":
                    // Only the exact text "1" counts as true; "true" or "01" give false.
                    isClickable = value.equals("1");
                    break;
                case "BannerIsActive":
                    bannerIsActive = value.equals("1");
                    break;
                case "skipAd":
                    // These two types are stored as event URL lists under their own type name, not
                    // as fields.
                    addEvent(type, value);
                    break;
                case "addClick":
                    addEvent(type, value);
                    break;
            }
        }
    }

    /**
     * The list is created even for an empty value, so a key can map to an empty list; duplicate
     * URLs under one key are dropped.
     */
    private void addEvent(String key, String value) {
        ArrayList<String> urls;
        if (eventUrls.containsKey(key)) {
            urls = eventUrls.get(key);

        } else {
            urls = new ArrayList<>();
            eventUrls.put(key, urls);
        }
        if (!urls.contains(value) && !TextUtils.isEmpty(value)) {
            urls.add(value);
        }
    }

    // Returns -1 when the string is null or blank
    private long parseTimeString(String str) throws ParseException {
        long res = -1;
        if (str != null) {
            String s = str.trim();
            if (!s.isEmpty()) {
                // "mm:ss" parsed in UTC on the epoch date yields milliseconds: "01:30" gives
                // 90,000. Without the extension at all the field stays 0 rather than -1.
                SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d = sdf.parse(s);
                res = d.getTime();
            }
        }
        return res;
    }

    public boolean checkIntegrity() {
        // Example: a non-clickable ad with a null clickUrl and a set mediaUrl passes, while a
        // clickable ad with an empty clickUrl fails.
        return (!isClickable || (clickUrl != null && !clickUrl.isEmpty())) &&
                (mediaUrl != null && !mediaUrl.isEmpty());
    }

    public void writeVastAdResponseError(String info) {
        // The name embeds the current milliseconds, so two errors written in the same millisecond
        // share one file and the second overwrites the first.
        String vastAdResponseFileName = String.format("errorVastAdResponse_%d.txt", System.currentTimeMillis());
        writeVastAdResponse(vastAdResponseFileName, info);
    }


    public void writeVastAdResponse(String vastAdResponseFileName, String operation) {
        Context context              = DigitalBoxSdk.getContext();
        File    cacheDir             = context.getCacheDir();

        // When the cache directory is not writable nothing is written and no error is reported.
        if (cacheDir.canWrite()) {
            File    cacheVastDirFile = new File(cacheDir, "vastAdResponse");
            // The result of mkdirs is ignored; if the directory is missing, opening the stream
            // throws and the catch below prints it.
            cacheVastDirFile.mkdirs();
            File file = new File(cacheVastDirFile, vastAdResponseFileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    // Three labelled sections are written as the operation, the request parameters
                    // and the raw XML, encoded with the platform default charset.
                    fos.write(
                            new StringBuilder()
                                    .append("[OPERATION]").append("\n").append(operation).append("\n")
                                    .append("[HTTP REQUEST]").append("\n").append(requestParams).append("\n")
                                    .append("[VAST_RESPONSE_XML]").append("\n").append(xmlData)
                                    .toString()
                                    .getBytes()
                    );
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
