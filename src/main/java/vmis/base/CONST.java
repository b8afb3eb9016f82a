/*
 * Holds the shared constants for the package: option labels, country and region names with the
 * default time zone for each, pipe-separated configuration paths, install directories, line and
 * set index ranges, server-relative URLs and HTML text. Only two methods contain logic, and both
 * walk the same list of country names in the same order. getDefaultRegion turns a country name
 * into a region name, and getDefaultTimeZone turns it into a time zone label. The class keeps no
 * mutable state, so any caller may read its members in any order.
 */
package vmis.base;

/**
 * Every field here is a static final compile-time constant. Java inlines such values into the
 * classes that read them, so after changing a value, recompile those classes too, not just this
 * one.
 */
public class CONST {
    /**
     * Nothing shown here reads this size, so check its readers before changing it.
     */
    public static final int    BUFFER_SIZE = 1024;

    /**
     * Option labels are compared or displayed as exact, case-sensitive strings.
     */
    public static final String NO = "No";
    public static final String YES = "Yes";
    public static final String ON = "On";
    public static final String OFF = "Off";
    public static final String NONE = "None";

    public static final String CT2P = "CT2+";

    public static final String ETIQ = "Etiquette";
    public static final String DECT = "DECT";

    public static final String T1 = "T1";
    public static final String E1 = "E1";

    /**
     * These values contain spaces and an ampersand, so code that matches on them must use the
     * exact text.
     */
    public static final String RINGONLY = "Ring only";
    public static final String APPRONLY = "Appr only";
    public static final String APPRNRING = "Appr&Ring";

    /**
     * Each name here is matched case-insensitively by both lookup methods below. The order of the
     * methods' branches follows the order of these fields.
     */
    public static final String DFLT_COUNTRY_NA        = "North America";
    public static final String DFLT_COUNTRY_UK        = "UK";
    public static final String DFLT_COUNTRY_AUSTRALIA = "Australia";
    public static final String DFLT_COUNTRY_BRAZIL    = "Brazil";
    public static final String DFLT_COUNTRY_CALA      = "CALA";
    public static final String DFLT_COUNTRY_CARIB     = "Carib";
    public static final String DFLT_COUNTRY_DENMARK   = "Denmark";
    public static final String DFLT_COUNTRY_FRANCE    = "France";
    public static final String DFLT_COUNTRY_HOLLAND   = "Holland";
    public static final String DFLT_COUNTRY_SPAIN     = "Spain";
    public static final String DFLT_COUNTRY_GLOBAL    = "Global";
    public static final String DFLT_COUNTRY_ITALY     = "Italy";
    public static final String DFLT_COUNTRY_EUROPE    = "Europe";
    public static final String DFLT_COUNTRY_GERMANY   = "Germany";
    public static final String DFLT_COUNTRY_NORWAY    = "Norway";
    public static final String DFLT_COUNTRY_SWEDEN    = "Sweden";
    public static final String DFLT_COUNTRY_SWITZERLAND = "Switzerland";
    public static final String DFLT_COUNTRY_PRC       = "PRC";
    public static final String DFLT_COUNTRY_HK        = "Hong Kong";
    public static final String DFLT_COUNTRY_TAIWAN    = "Taiwan";

    /**
     * Each region value is the same string as the country value with the same suffix.
     * getDefaultRegion therefore returns a known country name in its canonical spelling, as in
     * "hong kong" giving "Hong Kong".
     */
    public static final String DFLT_REGION_NA        = "North America";
    public static final String DFLT_REGION_UK        = "UK";
    public static final String DFLT_REGION_AUSTRALIA = "Australia";
    public static final String DFLT_REGION_BRAZIL    = "Brazil";
    public static final String DFLT_REGION_CALA      = "CALA";
    public static final String DFLT_REGION_CARIB     = "Carib";
    public static final String DFLT_REGION_DENMARK   = "Denmark";
    public static final String DFLT_REGION_FRANCE    = "France";
    public static final String DFLT_REGION_HOLLAND   = "Holland";
    public static final String DFLT_REGION_SPAIN     = "Spain";
    public static final String DFLT_REGION_GLOBAL    = "Global";
    public static final String DFLT_REGION_ITALY     = "Italy";
    public static final String DFLT_REGION_EUROPE    = "Europe";
    public static final String DFLT_REGION_GERMANY   = "Germany";
    public static final String DFLT_REGION_NORWAY    = "Norway";
    public static final String DFLT_REGION_SWEDEN    = "Sweden";
    public static final String DFLT_REGION_SWITZERLAND = "Switzerland";
    public static final String DFLT_REGION_PRC       = "PRC";
    public static final String DFLT_REGION_HK        = "Hong Kong";
    public static final String DFLT_REGION_TAIWAN    = "Taiwan";

    // Maps a country to its region; unknown, null or empty input yields North America.
    public static String getDefaultRegion(String country) {
        // Every branch below assigns this variable exactly once, so it is definitely assigned
        // before the return.
        String region;
        // Checking for null and empty first keeps the compareToIgnoreCase calls below from being
        // made on a null reference. An empty name skips the comparison chain and gets the same
        // fallback as an unknown name.
        if ((null == country) || (0 == country.length()))
            region = CONST.DFLT_COUNTRY_NA;
            else {
                // compareToIgnoreCase returns 0 only when both strings have the same length and
                // match character by character, ignoring case. For example, "uk" matches "UK", but
                // " UK" with a leading space matches nothing and falls to the final else. No two
                // names are equal ignoring case, so the first match is the only match.
                if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_NA))
                    region = CONST.DFLT_REGION_NA;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_UK))
                    region = CONST.DFLT_REGION_UK;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_AUSTRALIA))
                    region = CONST.DFLT_REGION_AUSTRALIA;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_BRAZIL))
                    region = CONST.DFLT_REGION_BRAZIL;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_CALA))
                    region = CONST.DFLT_REGION_CALA;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_CARIB))
                    region = CONST.DFLT_REGION_CARIB;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_DENMARK))
                    region = CONST.DFLT_REGION_DENMARK;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_FRANCE))
                    region = CONST.DFLT_REGION_FRANCE;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_HOLLAND))
                    region = CONST.DFLT_REGION_HOLLAND;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_SPAIN))
                    region = CONST.DFLT_REGION_SPAIN;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_GLOBAL))
                    region = CONST.DFLT_REGION_GLOBAL;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_ITALY))
                    region = CONST.DFLT_REGION_ITALY;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_EUROPE))
                    region = CONST.DFLT_REGION_EUROPE;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_GERMANY))
                    region = CONST.DFLT_REGION_GERMANY;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_NORWAY))
                    region = CONST.DFLT_REGION_NORWAY;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_SWEDEN))
                    region = CONST.DFLT_REGION_SWEDEN;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_SWITZERLAND))
                    region = CONST.DFLT_REGION_SWITZERLAND;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_PRC))
                    region = CONST.DFLT_REGION_PRC;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_HK))
                    region = CONST.DFLT_REGION_HK;
                else if (0 == country.compareToIgnoreCase(CONST.DFLT_COUNTRY_TAIWAN))
                    region = CONST.DFLT_REGION_TAIWAN;
                else region = CONST.DFLT_COUNTRY_NA;
            }
            // The result is never null, because both the empty case and the unknown case assign
            // the North America value.
            return region;
    }

    /**
     * Several countries share one label, so one label string can come from more than one country.
     * Code that maps a label back to a country cannot tell those countries apart.
     */
    public static final String DFLT_TIME_NA        = "(GMT-06:00) Central Time (US & Canada)";
    public static final String DFLT_TIME_UK        = "(GMT) Greenwich Mean Time : Dublin, Edinburgh, Lisbon, London";
    public static final String DFLT_TIME_AUSTRALIA = "(GMT+10:00) Canberra, Melbourne, Sydney";
    public static final String DFLT_TIME_BRAZIL    = "(GMT-03:00) Brasilia";
    public static final String DFLT_TIME_CALA      = "(GMT-06:00) Mexico City, Tegucigalpa";
    public static final String DFLT_TIME_CARIB     = "(GMT-04:00) Caracas, La Paz";
    /**
     * These four labels have two spaces after the closing parenthesis and the others have one. Any
     * exact comparison with these labels must keep that spacing.
     */
    public static final String DFLT_TIME_DENMARK   = "(GMT+01:00)  Amsterdam, Copenhagen, Madrid, Paris, Vilnius";
    public static final String DFLT_TIME_FRANCE    = "(GMT+01:00)  Amsterdam, Copenhagen, Madrid, Paris, Vilnius";
    public static final String DFLT_TIME_HOLLAND   = "(GMT+01:00)  Amsterdam, Copenhagen, Madrid, Paris, Vilnius";
    public static final String DFLT_TIME_SPAIN     = "(GMT+01:00)  Amsterdam, Copenhagen, Madrid, Paris, Vilnius";
    public static final String DFLT_TIME_GLOBAL    = "(GMT+02:00) Athens, Istanbul, Minsk";
    public static final String DFLT_TIME_ITALY     = "(GMT+01:00) Brussels, Berlin, Bern, Rome, Stockholm, Vienna";
    public static final String DFLT_TIME_EUROPE    = "(GMT+01:00) Brussels, Berlin, Bern, Rome, Stockholm, Vienna";
    public static final String DFLT_TIME_GERMANY   = "(GMT+01:00) Brussels, Berlin, Bern, Rome, Stockholm, Vienna";
    public static final String DFLT_TIME_NORWAY    = "(GMT+01:00) Brussels, Berlin, Bern, Rome, Stockholm, Vienna";
    public static final String DFLT_TIME_SWEDEN    = "(GMT+01:00) Brussels, Berlin, Bern, Rome, Stockholm, Vienna";
    public static final String DFLT_TIME_SWITZERLAND = "(GMT+01:00) Brussels, Berlin, Bern, Rome, Stockholm, Vienna";
    public static final String DFLT_TIME_PRC       = "(GMT+08:00) Beijing, Chongqing, Hong Kong, Urumqi";
    public static final String DFLT_TIME_HK        = "(GMT+08:00) Beijing, Chongqing, Hong Kong, Urumqi";
    public static final String DFLT_TIME_TAIWAN    = "(GMT+08:00) Taipei";

    // Maps a country to its default time zone; unknown countries yield Central Time.
    public static String getDefaultTimeZone(String country) {
        // Starting with the North America label means an unmatched name falls through every branch
        // and keeps it, so the chain needs no final else.
        String timezone = DFLT_TIME_NA;

        // Unlike getDefaultRegion, there is no null guard here, so a null country throws
        // NullPointerException at this first call. An empty string matches no name and returns the
        // Central Time label.
        if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_NA))
            timezone = DFLT_TIME_NA;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_UK))
            timezone = DFLT_TIME_UK;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_AUSTRALIA))
            timezone = DFLT_TIME_AUSTRALIA;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_BRAZIL))
            timezone = DFLT_TIME_BRAZIL;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_CALA))
            timezone = DFLT_TIME_CALA;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_CARIB))
            timezone = DFLT_TIME_CARIB;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_DENMARK))
            timezone = DFLT_TIME_DENMARK;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_FRANCE))
            timezone = DFLT_TIME_FRANCE;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_HOLLAND))
            timezone = DFLT_TIME_HOLLAND;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_SPAIN))
            timezone = DFLT_TIME_SPAIN;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_GLOBAL))
            timezone = DFLT_TIME_GLOBAL;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_ITALY))
            timezone = DFLT_TIME_ITALY;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_EUROPE))
            timezone = DFLT_TIME_EUROPE;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_GERMANY))
            timezone = DFLT_TIME_GERMANY;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_NORWAY))
            timezone = DFLT_TIME_NORWAY;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_SWEDEN))
            timezone = DFLT_TIME_NORWAY;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_SWITZERLAND))
            timezone = DFLT_TIME_SWITZERLAND;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_PRC))
            timezone = DFLT_TIME_PRC;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_HK))
            timezone = DFLT_TIME_HK;
        else if (0 == country.compareToIgnoreCase(DFLT_COUNTRY_TAIWAN))
            timezone = DFLT_TIME_TAIWAN;

        // Matching ignores case, so both "Taiwan" and "TAIWAN" return "(GMT+08:00) Taipei", and
        // "Germany" returns the Brussels, Berlin label.
        return timezone;
    }

    /**
     * Paths are segments joined by '|'. Keep each literal exactly as written, because a reader of
     * a path must match every segment, including any empty one.
     */
    public static final String PATH_IPDomain     = "Services|DNS|Resources|Domain";
    public static final String PATH_DNSServer    = "Services|DNS|Resources|DNSServer";

    /**
     * PATH_CSW_Upload is the common parent of the three paths above it, and each of those adds one
     * leaf segment.
     */
    public static final String PATH_CSW_Mobility = "NMIS1|CoreSW|Upload|Mobility";
    public static final String PATH_CSW_Carrier  = "NMIS1|CoreSW|Upload|Carrier";
    public static final String PATH_CSW_Version  = "NMIS1|CoreSW|Upload|Version";
    public static final String PATH_CSW_Upload   = "NMIS1|CoreSW|Upload";

    /**
     * These paths share the prefix "System|Identification|Info|" except PATH_Reboot, which sits
     * under a different branch.
     */
    public static final String PATH_SystemName   = "System|Identification|Info|Name";
    public static final String PATH_Country      = "System|Identification|Info|Country";
    public static final String PATH_TimeZone     = "System|Identification|Info|Zone";
    public static final String PATH_Reboot       = "System|Logoff|Reboot";

    /**
     * "KSU||" holds an empty segment between two separators. The same segment appears in the
     * Services paths and in PATH_DNLISTS, so string joins that build such paths must keep the
     * empty segment.
     */
    public static final String PATH_Template     = "Diagnostics|KSU||Maintenance|Configuration|Startup|Template";
    public static final String PATH_Region       = "Diagnostics|KSU||Maintenance|Configuration|Startup|Region";
    public static final String PATH_StartDN      = "Diagnostics|KSU||Maintenance|Configuration|Startup|StartDN";
    /**
     * Unlike the Startup paths beside it, this one lies under "NMIS1|GenPage|S", next to
     * PATH_VOICEMAIL_DN and PATH_CURRENT_PUBLIC_LENGTH.
     */
    public static final String PATH_StartDN_length = "NMIS1|GenPage|S|StartupDNLength";
    public static final String PATH_Startup      = "Diagnostics|KSU||Maintenance|Configuration|Startup";
    public static final String PATH_VOICEMAIL_DN = "NMIS1|GenPage|S|VoicemailDN";

    public static final String PATH_Apply_DS30_Split = "NMIS1|GenPage|S|ApplyDS30Split";

    /**
     * The access code paths share the prefix ending "AccessCodes|". Three of them add "S1" before
     * their leaf, and the line pool path does not.
     */
    public static final String PATH_DEST_CODE = "Services|KSU||TelephonyFeatures|CallRouting|DestCodes";
    public static final String PATH_LINE_POOL_CODE = "Services|KSU||TelephonyFeatures|SysProg|AccessCodes|LinePoolCodes";
    public static final String PATH_PARK_PREFIX = "Services|KSU||TelephonyFeatures|SysProg|AccessCodes|S1|ParkPrefix";
    public static final String PATH_EXT_CODE = "Services|KSU||TelephonyFeatures|SysProg|AccessCodes|S1|ExternalCode";
    public static final String PATH_DDIAL_DIGIT = "Services|KSU||TelephonyFeatures|SysProg|AccessCodes|S1|DirDialDigit";

    /**
     * PATH_DECT_DATA ends with a separator, so appending a leaf name gives a full path. For
     * example, PATH_DECT_DATA plus "Password" equals PATH_DECT_DATA_PASSWORD.
     */
    public static final String PATH_DECT_DNS =    "NMIS1|DECT|DECTreadyDNs";
    public static final String PATH_DECT_DATA =   "NMIS1|DECT|S|";

    public static final String PATH_DECT_DATA_PASSWORD =    "NMIS1|DECT|S|Password";
    public static final String PATH_DECT_DATA_NAME =        "NMIS1|DECT|S|InstallName";
    public static final String PATH_DECT_DATA_MR =          "NMIS1|DECT|S|MobileRecording";
    public static final String PATH_DECT_DATA_CW =          "NMIS1|DECT|S|EnableCallWaiting";
    public static final String PATH_DECT_DATA_PARI =        "NMIS1|DECT|S|PARI";
    public static final String PATH_DECT_DATA_CP_INFO =     "NMIS1|DECT|S|CreatePortableInfo";
    public static final String PATH_DECT_DATA_RESET =       "NMIS1|DECT|S|DECTReset";

    /**
     * These two sit under "NMIS1|DECT|Apply", a separate branch from the "S" data leaves above.
     */
    public static final String PATH_DECT_MR_APPLY =         "NMIS1|DECT|Apply|InvokeMobileRecording";
    public static final String PATH_DECT_CFG_APPLY =        "NMIS1|DECT|Apply|InvokeConfiguration";

    /**
     * The first path is a parent node, while the others are leaves under "PerDNAdmin|S" or
     * "Selection|To|S".
     */
    public static final String PATH_DNDATA_PERDNSETTIGNS = "NMIS1|DNdata|PerDNSettings";
    public static final String PATH_DNDATA_PERDNSETTIGNS_STL = "NMIS1|DNdata|PerDNAdmin|S|ShowTargetLines";
    public static final String PATH_DNDATA_PERDNSETTIGNS_AA = "NMIS1|DNdata|PerDNAdmin|S|AutoAssign";
    public static final String PATH_DNDATA_PERDNSETTIGNS_SA = "NMIS1|DNdata|PerDNAdmin|S|StartAt";
    public static final String PATH_DNDATA_PERDNSETTIGNS_PN = "NMIS1|DNdata|PerDNAdmin|S|PublicNumber";
    public static final String PATH_DNDATA_NEWUSERS = "NMIS1|DNdata|Selection|To|S|NewUsers";
    public static final String PATH_DNDATA_NEWUSERSDISPLAY = "NMIS1|DNdata|Selection|To|S|NewUsersDisplay";

    /**
     * PATH_PUBLIC_LENGTH is a telephony path with an "S1" segment. PATH_CURRENT_PUBLIC_LENGTH lies
     * under the "NMIS1|GenPage|S" branch.
     */
    public static final String PATH_PUBLIC_LENGTH = "Services|KSU||TelephonyFeatures|SysProg|NumberLength|ReceivedLenHeading|S1|PublicLength";
    public static final String PATH_CURRENT_PUBLIC_LENGTH = "NMIS1|GenPage|S|CurrentPublicLength";

    public static final String PATH_DNLISTS = "Diagnostics|KSU||SplitDNLists";

    /**
     * These are single segment names with no separators, meant to be matched or appended as one
     * segment rather than used as full paths.
     */
    public static final String NODE_WildCardInfo = "WildCardInfo";
    public static final String NODE_WildCardState = "WildCardState";

    public static final String WILDCARD_ASSIGNED = "Assigned";

    /**
     * These are plain long values with no unit shown. The telephony value is 750 against 220 for
     * the general one, a little over three times as large.
     */
    public static final long TYPICAL_NODE_APPLY_TIME = 220;
    public static final long TYPICAL_TELEPHONY_NODE_APPLY_TIME = 750;

    public static final String INTERNAL_ERROR = "Internal error.";

    public static final String VALUE_ISDN_AND_DECT = "ISDN and DECT";
    /**
     * Each directory literal doubles its backslashes as Java escapes and ends with a separator, so
     * a file name can be appended directly. The log directory is on a different drive from the
     * rest.
     */
    public static final String DIRECTORY_FTMSS_LOG     = "D:\\Data Files\\Nortel Networks\\Voice Solution\\logs\\";
    public static final String DIRECTORY_NORTEL_SW     = "C:\\Program Files\\Nortel Networks\\";
    public static final String DIRECTORY_UM            = "C:\\Program Files\\Nortel Networks\\Unified Manager\\";
    public static final String DIRECTORY_SHARED        = "C:\\Program Files\\Nortel Networks\\Shared Files\\";
    public static final String DIRECTORY_INSTALL       = "C:\\Program Files\\Nortel Networks\\Unified Manager\\java\\";
    public static final String DIRECTORY_VOICESOLUTION = "C:\\Program Files\\Nortel Networks\\Voice Solution\\";
    public static final String DIRECTORY_CORE_SW       = "C:\\Program Files\\Nortel Networks\\Voice Solution\\data\\";

    /**
     * "KSU" matches the segment used in the Diagnostics and Services paths above. DN_PREFIX keeps
     * a trailing space, so "DN " plus a number yields text such as "DN 221".
     */
    public static final String TELEPHONY_NODE_PREFIX = "KSU";
    public static final String DN_PREFIX = "DN ";
    /**
     * The overall line range runs from 0 to 411. The PRI range 210 to 232 lies inside it, and the
     * target range 240 to 411 ends at the same last index. If both ends are inclusive, these cover
     * 412, 23 and 172 lines.
     */
    public static final int    INDEX_FIRST_LINE = 0;
    public static final int    INDEX_LAST_LINE = 411;
    public static final int    INDEX_FIRST_PRI_LINE = 210;
    public static final int    INDEX_LAST_PRI_LINE = 232;
    public static final int    INDEX_FIRST_TARGET_LINE = 240;
    public static final int    INDEX_LAST_TARGET_LINE = 411;
    /**
     * If both ends are inclusive, the set range 0 to 215 covers 216 sets.
     */
    public static final int    INDEX_FIRST_SET = 0;
    public static final int    INDEX_LAST_SET = 215;

    /**
     * Each URL starts with '/', so it resolves against the current server's root rather than the
     * current page.
     */
    public static final String URL_VOICEMAIL     = "/Voicemail-cgi-bin/F983Wui.exe";
    public static final String URL_UNIFIEDMANAGER = "/mgmt.html";
    public static final String URL_PROGWIZ_HELP     = "/WizardHelp/Programming_Wizards_Help.htm";
    public static final String URL_TELEPHONY_TIPS = "/Docs/Tips/home.htm";

    /**
     * Title text for display.
     */
    public static final String TOOL_TITLE = "Setup and Management Wizards";

    /**
     * This string is an HTML fragment and must go into a page unescaped. Its links are javascript:
     * calls to page-level functions, so the links only work inside a page that defines those
     * functions.
     */
    public static final String MAILBOX_ADD_WARNING = "If you choose to add a CallPilot subscriber mailbox for each of the new users you <B>must</B> ensure that:<UL><LI>the CallPilot voicemail system is initialized (via <A HREF=\"javascript:CallPilotWindow();\">CallPilot Manager</A>); and<LI>a keycode for a sufficient number of subscriber mailboxes has been entered (via <A HREF=\"javascript:UnifiedManagerWindow();\">Unified Manager</A>.)<P>";
}
