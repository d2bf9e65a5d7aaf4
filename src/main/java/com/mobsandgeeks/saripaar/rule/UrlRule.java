/*
 * Validates a URL string against the Url annotation's schemes and allowFragments settings, and
 * returns false at the first check that fails. isValid picks a UrlValidator from those settings
 * and splits the input with the UrlValidator.e matcher. It then checks group 2 as the scheme,
 * group 4 as the authority, group 5 as the path, group 7 as the query and group 9 for a fragment.
 * Flag bits read from the chosen validator's b field decide which of these checks apply.
 */
package com.mobsandgeeks.saripaar.rule;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.Url;

import commons.validator.routines.DomainValidator;
import commons.validator.routines.InetAddressValidator;
import commons.validator.routines.RegexValidator;
import commons.validator.routines.UrlValidator;

import java.util.Locale;
import java.util.regex.Matcher;

public class UrlRule extends AnnotationRule<Url, String> {

    public UrlRule(Url rule) {
        super(rule);
    }

    @Override
    public boolean isValid(String url) {
        String[] schemes = mRuleAnnotation.schemes();
        boolean allowFragments = mRuleAnnotation.allowFragments();

        // Bit 4 marks fragments as disallowed, and it is the only bit this line can set.
        long option = allowFragments ? 0L : 4L;
        // A null or empty schemes array falls back to the shared UrlValidator.l instead of
        // building a new validator.
        UrlValidator urlValidator = schemes != null && schemes.length > 0 ?
                new UrlValidator(schemes, option) : UrlValidator.l;

        if (url == null) {
            return false;
        }
        Matcher urlMatcher = UrlValidator.e.matcher(url);
        if (!urlMatcher.matches()) {
            return false;
        }

        String scheme = urlMatcher.group(2);
        if (scheme == null || !UrlValidator.f.matcher(scheme).matches()) {
            return false;
        }
        long options = urlValidator.b;
        // Unless every scheme is allowed, the scheme has to be in the allowed set
        if ((options & 1L) == 0L && !urlValidator.c.contains(scheme.toLowerCase(Locale.ENGLISH))) {
            return false;
        }

        String authority = urlMatcher.group(4);
        // "file:" URLs may come without an authority
        if (!"file".equals(scheme) || !"".equals(authority)) {
            if (authority == null) {
                return false;
            }
            RegexValidator authorityValidator = urlValidator.d;
            // The host, port and trailing checks below run only when d is null or rejects the
            // authority; otherwise they are skipped.
            if (authorityValidator == null || !authorityValidator.a(authority)) {
                try {
                    authority = DomainValidator.d(authority);
                } catch (IllegalArgumentException e) {
                    // keep the authority as given
                }
                Matcher authorityMatcher = UrlValidator.g.matcher(authority);
                if (!authorityMatcher.matches()) {
                    return false;
                }
                String host = authorityMatcher.group(1);
                // Bit 8 chooses which DomainValidator instance checks the host, and a host it
                // rejects can still pass through InetAddressValidator.c.
                if (!((options & 8L) > 0L ? DomainValidator.f : DomainValidator.e).b(host)
                        && !InetAddressValidator.c.a(host)) {
                    return false;
                }
                String port = authorityMatcher.group(2);
                if (port != null && !UrlValidator.j.matcher(port).matches()) {
                    return false;
                }
                String extra = authorityMatcher.group(3);
                // A non-blank group 3 fails the URL, while null or whitespace-only text passes.
                if (extra != null && extra.trim().length() > 0) {
                    return false;
                }
            }
        }

        String path = urlMatcher.group(5);
        if (path == null || !UrlValidator.h.matcher(path).matches()) {
            return false;
        }
        int doubleSlashCount = UrlValidator.a("//", path);
        // Bit 2 is the only way a doubleSlashCount above zero gets through.
        if ((options & 2L) == 0L && doubleSlashCount > 0) {
            return false;
        }
        int slashCount = UrlValidator.a("/", path);
        int dotsCount = UrlValidator.a("..", path);
        // The remaining slashes must outnumber the dots: slashCount 2, doubleSlashCount 0 and
        // dotsCount 1 give 1 <= 1 and fail, while slashCount 3 gives 2 and passes.
        if (dotsCount > 0 && slashCount - doubleSlashCount - 1 <= dotsCount) {
            return false;
        }

        String query = urlMatcher.group(7);
        if (query != null && !UrlValidator.i.matcher(query).matches()) {
            return false;
        }

        // A null group 9 always passes, and a present one passes only when bit 4 is clear.
        return urlMatcher.group(9) == null || (options & 4L) == 0L;
    }
}
