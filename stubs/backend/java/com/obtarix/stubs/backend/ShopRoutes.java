/*
 * STAND-IN (part of the backend stand-in, see BackendStandIn): routes for settings documents,
 * payments settings, POS (products, discounts, taxes, tips, gift certificates, invoices, card
 * payments), communication (announcements, campaigns, message history), waitlist, reviews,
 * uploaded images / files and the small misc endpoints. Not part of the app.
 */
package com.obtarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import static com.obtarix.stubs.backend.BackendStandIn.*;

final class ShopRoutes {

    /** Settings kept as one document each, returned as last saved (key = path after SP/). */
    private static final String[] SETTINGS = {"settings/sociallinks", "settings/bio", "settings/additionalcustomerinfo",
            "settings/reminders", "settings/reviews", "settings/booking/cancellationpolicy", "settings/staffselection",
            "settings/leadtimes", "settings/doublebooking", "lastminutebookingsettings", "settings/campaign",
            "settings/multisvc", "settings/fbig", "settings/searchcategories", "tipssettings", "taxsettings",
            "settings/giftcerts", "settings/waitlist"};

    private ShopRoutes() {
    }

    static void register(BackendStandIn b) {
        // ---------------------------------------------------------------- generic settings documents
        for (String key : SETTINGS) {
            b.on("GET", "SP/" + key, r -> json(b.doc(key)));
            BackendStandIn.Handler save = r -> {
                // The social links are replaced as sent: a cleared handle is left out of the body.
                if (key.equals("settings/sociallinks")) b.documents().add(key, new JsonObject());
                JsonObject saved = merge(b.doc(key), r.obj());
                if (key.equals("settings/leadtimes")) merge(b.sp(), saved);
                if (key.equals("settings/staffselection")) {
                    b.sp().addProperty("displaystaffonline", bool(saved, "displayavailablestaff"));
                    b.sp().addProperty("displaynopreference", bool(saved, "shownopreference"));
                }
                if (key.equals("taxsettings")) {
                    // Each tax saved without a key (or a changed one sharing the other's key) gets
                    // its own key; every saved tax is a tax definition invoices look up by taxkey.
                    JsonObject first = null;
                    for (String f : new String[]{"globalservicetax", "globalproducttax"}) {
                        JsonElement e = saved.get(f);
                        if (e == null || !e.isJsonObject()) continue;
                        JsonObject t = e.getAsJsonObject();
                        String k = str(t, "key");
                        if (k == null || (first != null && k.equals(str(first, "key")) && !t.equals(first))) t.addProperty("key", "t" + b.newId());
                        b.remove("taxes", "key", str(t, "key"));
                        b.coll("taxes").add(t.deepCopy());
                        first = t;
                    }
                }
                if (key.equals("settings/waitlist")) {
                    b.sp().addProperty("waitlistenabled", bool(saved, "enabled"));
                    b.sp().addProperty("waitlistoncloseddate", bool(saved, "allowedoncloseddate"));
                }
                if (key.equals("settings/searchcategories")) {
                    // The app sends category ids; each is stored with its name from the category list.
                    for (int n = 1; n <= 3; n++) {
                        String name = null;
                        for (JsonElement t : b.state().getAsJsonArray("sptypes")) {
                            if (String.valueOf(str(saved, "searchtypeid" + n)).equals(str(t.getAsJsonObject(), "id"))) name = str(t.getAsJsonObject(), "description");
                        }
                        saved.addProperty("searchtypedesc" + n, name);
                    }
                }
                return json(saved);
            };
            b.on("PUT", "SP/" + key, save);
            b.on("POST", "SP/" + key, save);
        }
        b.on("GET", "SP/services/{id}/settings/payment", r -> json(servicePayment(b, service(b, r))));
        b.on("PUT", "SP/services/{id}/settings/payment", r -> json(merge(servicePayment(b, service(b, r)), r.obj())));
        b.on("GET", "ORG/referrals", r -> json(b.doc("referrals")));
        b.on("PUT", "ORG/customers/notifications", r -> {
            // A business-wide switch (CustomerNotificationsModel: category, method, enabled).
            JsonObject pref = r.obj();
            String category = str(pref, "category"), method = str(pref, "method");
            JsonObject global = b.doc("customers/notifications");
            if (category == null || method == null || !global.has(category)) throw new Reply(400, "Unknown notification " + category);
            JsonObject c = global.getAsJsonObject(category);
            if (!c.has(method)) c.add(method, new JsonObject());
            c.getAsJsonObject(method).addProperty("enabled", bool(pref, "enabled"));
            // The app shows the reply's status as its message: a sentence saying what was done.
            String what = category.equals("reviews") ? "Review requests" : category.substring(0, 1).toUpperCase() + category.substring(1);
            return json(obj("status", what + " by " + (method.equals("sms") ? "text" : method.toLowerCase()) + " turned "
                    + (bool(pref, "enabled") ? "on" : "off") + " for all customers"));
        });
        b.on("GET", "/manager/api/sptypes", r -> json(b.state().get("sptypes")));

        // ---------------------------------------------------------------- payments partner settings
        b.on("GET", "SP/settings/payments", r -> json(paymentSettings(b)));
        b.on("PUT", "SP/settings/payments", r -> {
            JsonObject body = r.obj();
            body.remove("intrial");
            merge(b.doc("settings/payments"), body);
            return json(paymentSettings(b));
        });
        b.on("DELETE", "SP/settings/payments", r -> {
            JsonObject p = b.doc("settings/payments");
            p.addProperty("authorized", false);
            p.addProperty("paymentsenabled", false);
            p.add("type", nul());
            b.sp().addProperty("paymentsenabled", false);
            return json(paymentSettings(b));
        });
        // Any non-empty code is accepted and no token is ever obtained from Stripe or Square,
        // whereas the OAuth authorization code flow trades the code with the provider for an
        // access token before the account counts as connected.
        b.on("GET", "/manager/api/webhooks/stripe/oauth/authorization", r -> json(authorize(b, r, "stripe")));
        b.on("GET", "/manager/api/webhooks/square/oauth/authorization", r -> json(authorize(b, r, "square")));
        b.on("GET", "/manager/api/webhooks/fbe/oauth/authorization", r -> {
            if (r.q("error") != null || r.q("code") == null) throw new Reply(400, "Facebook authorization failed");
            // The connection is for the location the app asked the OAuth parameters for (by their state).
            JsonObject loc = b.find("locations", "id", str(b.doc("fbig/states"), r.q("state")));
            JsonObject c = obj("id", b.newId(), "status", "connected", "code", r.q("code"), "location",
                    loc == null ? null : obj("id", lng(loc, "id", 0), "name", str(loc, "name"), "code", str(loc, "code")));
            b.coll("fbigconnections").add(c);
            b.doc("settings/fbig").add("connections", b.coll("fbigconnections").deepCopy());
            return json(new JsonObject());
        });
        b.on("GET", "SP/settings/fbig/oauthparameter", r -> {
            String state = Long.toString(b.newId());
            b.doc("fbig/states").addProperty(state, r.q("locationid"));
            return json(obj("clientid", "standin-client", "scopes", new String[]{"pages_show_list", "instagram_basic"}, "state", state));
        });
        b.on("PUT", "SP/settings/fbig/{id}/connection", r -> json(merge(b.require("fbigconnections", "id", r.id("id")), r.obj())));
        b.on("PUT", "SP/settings/fbig/{id}/disconnect", r -> {
            if (!b.remove("fbigconnections", "id", r.id("id"))) throw new Reply(404, "Connection not found");
            b.doc("settings/fbig").add("connections", b.coll("fbigconnections").deepCopy());
            return json(new JsonObject());
        });
        // The secret is made up locally, whereas Stripe creates Terminal connection tokens through
        // its own API; only the "pst_" form and the object name match a Stripe token.
        b.on("GET", "SP/stripe/terminal/connectiontoken", r -> json(obj("secret",
                "pst_standin_" + Long.toString(b.newId(), 36), "object", "terminal.connection_token")));
        b.on("GET", "SP/bookings/{id}/validatesquarecustomerid", r -> {
            b.require("bookings", "id", r.id("id"));
            if (r.q("squarecustomerid") == null || r.q("squarecustomerid").isEmpty()) throw new Reply(400, "Unknown Square customer");
            return json(new JsonObject());
        });

        // ---------------------------------------------------------------- POS: settings, products, discounts
        b.on("GET", "SP/possettings", r -> json(obj("tipssettings", b.doc("tipssettings"), "taxsettings", b.doc("taxsettings"),
                "discounts", b.coll("discounts"))));
        b.on("GET", "SP/taxdefinitions", r -> json(b.coll("taxes")));
        b.on("GET", "SP/discounts", r -> json(b.coll("discounts")));
        b.on("PUT", "SP/discounts", r -> {
            JsonArray list = r.arr();
            for (JsonElement e : list) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "key") == null) {
                    d.addProperty("key", "d" + b.newId());
                    // A new discount is active and a percentage (the list edits percentages) unless the
                    // app says otherwise, as a server's default.
                    if (!d.has("active") || d.get("active").isJsonNull()) d.addProperty("active", true);
                    if (!d.has("amounttype") || d.get("amounttype").isJsonNull()) d.addProperty("amounttype", "PERCENT");
                }
            }
            b.collections().add("discounts", list);
            return json(list);
        });
        b.on("GET", "SP/products", r -> json(b.coll("products")));
        b.on("GET", "SP/products/{key}", r -> json(b.require("products", "key", r.p("key"))));
        b.on("POST", "SP/products", r -> {
            JsonObject p = r.obj();
            if (str(p, "name") == null) throw new Reply(400, "A product needs a name");
            p.addProperty("key", "p" + b.newId());
            if (!p.has("active")) p.addProperty("active", true);
            b.coll("products").add(p);
            return json(p);
        });
        b.on("PUT", "SP/products/{key}", r -> json(merge(b.require("products", "key", r.p("key")), r.obj())));

        // ---------------------------------------------------------------- gift certificates
        b.on("GET", "SP/giftcerts", r -> json(b.coll("giftcerts")));
        b.on("POST", "SP/giftcerts/search", r -> {
            String q = str(r.obj(), "query");
            return json(arr(b.select("giftcerts", g -> q == null || q.isEmpty() || BackendStandIn.contains(g, q))));
        });
        b.on("POST", "SP/giftcerts", r -> {
            JsonObject g = r.obj();
            double value = dbl(g, "value", 0);
            if (value <= 0) throw new Reply(400, "A gift certificate needs a value");
            g.addProperty("key", "g" + b.newId());
            g.addProperty("code", Long.toString(b.newId() * 7919L, 36).toUpperCase());
            g.addProperty("balance", value);
            g.addProperty("status", "ACTIVE");
            g.addProperty("issuedate", utc(BusinessRoutes.now()));
            g.addProperty("localissuedate", local(BusinessRoutes.now()));
            g.add("redemptioninvoices", new JsonArray());
            b.coll("giftcerts").add(g);
            if (str(g, "email") != null) communicate(b, null, str(g, "email"), str(g, "email"), "email", "giftcert", str(g, "code"));
            return json(g);
        });
        b.on("PUT", "SP/giftcerts/{key}/redeem", r -> {
            JsonObject g = b.require("giftcerts", "key", r.p("key"));
            JsonObject req = r.obj();
            double value = dbl(req, "value", 0);
            double balance = dbl(g, "balance", 0);
            if (!"ACTIVE".equals(str(g, "status")) || value <= 0 || value > balance + 1e-9) {
                throw new Reply(400, "The gift certificate balance is " + balance);
            }
            g.addProperty("balance", Math.round((balance - value) * 100) / 100.0);
            if (dbl(g, "balance", 0) <= 0) g.addProperty("status", "REDEEMED");
            JsonObject inv = b.find("invoices", "key", str(req, "invoicekey"));
            g.getAsJsonArray("redemptioninvoices").add(obj("key", str(req, "invoicekey"), "invoicenumber",
                    inv == null ? 0 : lng(inv, "invoicenumber", 0), "value", value));
            // The redemption pays the invoice: a gift certificate ledger entry on its booking.
            JsonObject bk = b.find("bookings", "invoicekey", str(req, "invoicekey"));
            if (bk != null) addPayment(b, bk, value, "giftcert", false, null, null);
            return json(g);
        });
        b.on("POST", "SP/giftcerts/{key}/email", r -> {
            JsonObject g = b.require("giftcerts", "key", r.p("key"));
            String to = recipient(r.obj());
            communicate(b, null, to, to, "email", "giftcert", str(g, "code"));
            return json(new JsonObject());
        });

        // ---------------------------------------------------------------- invoices and card payments
        b.on("POST", "SP/invoices", r -> {
            JsonObject inv = r.obj();
            inv.addProperty("key", "i" + b.newId());
            inv.addProperty("invoicenumber", b.coll("invoices").size() + 1001);
            inv.addProperty("version", 1);
            inv.add("requestedstatus", inv.has("status") ? inv.get("status") : nul());
            b.coll("invoices").add(totals(b, inv));
            return json(inv);
        });
        b.on("PUT", "SP/invoices/{key}", r -> {
            JsonObject req = r.obj();
            JsonObject inv = merge(b.require("invoices", "key", r.p("key")), req);
            inv.add("requestedstatus", req.has("status") ? req.get("status") : nul());
            inv.addProperty("version", lng(inv, "version", 1) + 1);
            return json(totals(b, inv));
        });
        b.on("GET", "SP/invoices/{key}", r -> json(totals(b, b.require("invoices", "key", r.p("key")))));
        b.on("GET", "SP/invoices/{key}/pdf", r -> raw(pdf(b.require("invoices", "key", r.p("key"))), "application/pdf"));
        b.on("POST", "SP/invoices/{key}/email", r -> {
            JsonObject inv = b.require("invoices", "key", r.p("key"));
            String to = recipient(r.obj());
            communicate(b, lng(inv, "customerid", 0), to, to, "email", "invoice", str(inv, "invoicenumber"));
            return json(new JsonObject());
        });
        // No card is charged with Stripe or Square here: the charge is only recorded as a payment
        // on the booking, so it never fails for card reasons such as a declined card.
        b.on("POST", "SP/bookings/{id}/chargecard", r -> {
            // CreditCardRequestModel: a new card's token, or none to charge the card kept on the booking.
            JsonObject bk = b.require("bookings", "id", r.id("id"));
            JsonObject req = r.obj();
            double amount = money(req, "chargeamount");
            if (amount <= 0) throw new Reply(400, "An amount is required");
            if (!bool(paymentSettings(b), "authorized")) throw new Reply(400, "Card payments are not set up");
            JsonObject card = str(req, "stripetoken") != null ? card(b, str(req, "stripetoken")) : savedCard(b, bk);
            if (card == null) throw new Reply(400, "There is no card on file for this booking");
            addPayment(b, bk, amount, "card", false, null, card);
            return json(payments(b, bk));
        });
        b.on("GET", "/manager/api/bookings/{id}/payments", r -> json(payments(b, b.require("bookings", "id", r.id("id")))));
        b.on("POST", "SP/bookings/{id}/payments/{pid}/refund", r -> {
            // pid: a card payment's id or a cash / gift certificate ledger entry key.
            JsonObject bk = b.require("bookings", "id", r.id("id"));
            JsonObject p = b.require("payments", "id", r.p("pid"));
            if (bool(p, "refunded") || !str(p, "bookingid").equals(str(bk, "id")) || isRefund(p) || dbl(p, "paid", 0) <= 0) {
                throw new Reply(400, "Payment can't be refunded");
            }
            p.addProperty("refunded", true);
            addPayment(b, bk, dbl(p, "paid", 0), str(p, "kind"), true, str(p, "id"),
                    p.has("card") && p.get("card").isJsonObject() ? p.getAsJsonObject("card") : null);
            return json(payments(b, bk));
        });

        // ---------------------------------------------------------------- communication
        b.on("GET", "SP/announcements", r -> json(obj("announcements", b.coll("announcements"))));
        b.on("POST", "SP/announcements", r -> {
            JsonObject a = announcement(r.obj());
            a.addProperty("id", b.newId());
            a.addProperty("creationtime", utc(BusinessRoutes.now()));
            a.addProperty("localcreationtime", local(BusinessRoutes.now()));
            b.coll("announcements").add(a);
            return json(a);
        });
        b.on("PUT", "SP/announcements/{id}", r -> json(merge(b.require("announcements", "id", r.id("id")), announcement(r.obj()))));
        b.on("GET", "ORG/communication/type", r -> json(b.state().get("communicationtypes")));
        b.on("GET", "ORG/communication/search", r -> {
            JsonObject filter = new JsonObject();
            for (String f : new String[]{"customerid", "reference", "mode", "type"}) {
                if (r.q(f) != null && !r.q(f).isEmpty()) filter.addProperty(f, r.q(f));
            }
            return json(messages(b, filter, 0, r.qi("size", 20)));
        });
        b.on("GET", "ORG/communication/search/scroll", r -> {
            JsonObject cursor;
            try {
                cursor = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(r.q("key")), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Reply(400, "Invalid scroll key");
            }
            return json(messages(b, cursor.getAsJsonObject("filter"), (int) lng(cursor, "offset", 0), (int) lng(cursor, "size", 20)));
        });
        b.on("GET", "SP/campaign/template", r -> {
            String type = r.q("type");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.coll("campaigntemplates")) {
                JsonObject t = e.getAsJsonObject();
                if (type != null && !type.equals(str(t, "templatetype"))) continue;
                JsonObject c = t.deepCopy();
                JsonElement custom = b.documents().get("campaign/" + str(t, "templatetype"));
                c.add("customtemplate", custom == null ? nul() : custom.deepCopy());
                out.add(c);
            }
            return json(out);
        });
        b.on("POST", "SP/campaign/template", r -> {
            JsonObject t = r.obj();
            String type = str(t, "templatetype");
            if (type == null || str(t, "subject") == null) throw new Reply(400, "A template needs a type and a subject");
            t.addProperty("templateid", b.newId());
            b.documents().add("campaign/" + type, t);
            int eligible = b.coll("customers").size();
            int allowed = (int) lng(b.doc("settings/campaign"), "emailthreshold", 500);
            return json(obj("templateid", lng(t, "templateid", 0), "eligiblecustomers", eligible, "filteredcustomers", eligible,
                    "emailthresholdreached", eligible > allowed, "allowedemails", allowed));
        });
        b.on("DELETE", "SP/campaign/template", r -> {
            b.documents().remove("campaign/" + r.q("type"));
            return json(new JsonObject());
        });
        b.on("PUT", "SP/campaign/template/html", r -> {
            JsonObject req = r.obj();
            JsonObject t = req.has("customtemplate") && !bool(req, "useglobal") && req.get("customtemplate").isJsonObject()
                    ? req.getAsJsonObject("customtemplate") : globalTemplate(b, str(req, "templatetype"));
            return raw(html(b, t).getBytes(StandardCharsets.UTF_8), "text/html");
        });
        b.on("POST", "SP/campaign/testemail", r -> {
            JsonObject t = r.obj();
            if (str(t, "testemail") == null) throw new Reply(400, "A test email address is required");
            communicate(b, null, str(t, "testemail"), str(t, "testemail"), "email", "campaigntest", str(t, "templatetype"));
            return json(new JsonObject());
        });
        b.on("POST", "SP/campaign/sendemail", r -> {
            JsonObject req = r.obj();
            JsonObject template = null;
            for (JsonElement e : b.documents().entrySet().stream().filter(en -> en.getKey().startsWith("campaign/"))
                    .map(java.util.Map.Entry::getValue).toArray(JsonElement[]::new)) {
                if (lng(e.getAsJsonObject(), "templateid", -1) == lng(req, "templateid", -2)) template = e.getAsJsonObject();
            }
            if (template == null) throw new Reply(404, "Template not found");
            List<JsonObject> to = new ArrayList<>();
            if (req.has("customerids") && req.get("customerids").isJsonArray()) {
                for (JsonElement id : req.getAsJsonArray("customerids")) to.add(b.require("customers", "id", id.getAsLong()));
            } else {
                to.addAll(b.select("customers", c -> str(c, "email") != null));
            }
            for (JsonObject c : to) communicate(b, lng(c, "id", 0), str(c, "fullname"), str(c, "email"), "email", "campaign", str(template, "templatetype"));
            return json(new JsonObject());
        });
        b.on("GET", "SP/campaign/customer/export", r -> {
            String rid = r.q("resourceid"), sid = r.q("serviceid"), loc = r.q("locationid");
            long n = b.select("customers", c -> (rid == null && sid == null && loc == null) || !b.select("bookings", bk ->
                    lng(bk, "customerid", -1) == lng(c, "id", 0) && (rid == null || rid.equals(str(bk, "resourceid")))
                            && (sid == null || sid.equals(str(bk, "serviceid"))) && (loc == null || loc.equals(str(bk, "locationid")))).isEmpty()).size();
            return json(obj("count", n));
        });
        b.on("POST", "ORG/customers/{id}/feedbackrequest", r -> {
            JsonObject c = b.require("customers", "id", r.id("id"));
            if (str(c, "email") == null) throw new Reply(400, "The customer has no email address");
            c.addProperty("lastfeedbackrequest", utc(BusinessRoutes.now()));
            communicate(b, lng(c, "id", 0), str(c, "fullname"), str(c, "email"), "email", "reviewrequest", null);
            return json(success());
        });

        // ---------------------------------------------------------------- reviews
        b.on("GET", "ORG/feedback", r -> {
            List<JsonObject> list = b.select("reviews", v -> true);
            list.sort(byField("created").reversed());
            JsonObject out = page("reviews", list, r.qi("page", 1), r.qi("size", 20));
            // Publication status ids 1-3 count as published, 4-6 as unpublished (ReviewModel.isPublished).
            List<JsonObject> published = b.select("reviews", v -> {
                long st = lng(v.getAsJsonObject("publicationstatus"), "id", 0);
                return st >= 1 && st <= 3;
            });
            double sum = 0;
            for (JsonObject v : published) sum += lng(v, "rating", 0);
            String avg = published.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", sum / published.size());
            out.addProperty("average", avg);
            out.addProperty("reviewaveragerating", avg);
            out.addProperty("totalpublished", published.size());
            out.addProperty("reviewcount", list.size());
            return json(out);
        });
        b.on("GET", "ORG/feedback/{id}", r -> json(b.require("reviews", "id", r.id("id"))));
        b.on("POST", "ORG/feedback/{id}/feature", r -> {
            JsonObject v = b.require("reviews", "id", r.id("id"));
            JsonObject req = r.obj();
            v.addProperty("featured", bool(req, "feature"));
            return json(success());
        });
        b.on("POST", "ORG/feedback/{id}/publication", r -> {
            JsonObject v = b.require("reviews", "id", r.id("id"));
            JsonObject req = r.obj();
            boolean publish = bool(req, "publish");
            // As the app's review screen sets it: 3 published, 6 unpublished.
            v.add("publicationstatus", obj("id", publish ? 3 : 6, "description", publish ? "Published" : "Unpublished"));
            return json(success());
        });
        b.on("GET", "SP/image/generator/social", r -> raw(reviewImage(r), "jpeg".equals(accept(r)) ? "image/jpeg" : "image/png"));

        // ---------------------------------------------------------------- waitlist
        b.on("GET", "SP/waitlists", r -> {
            String start = r.q("start"), end = r.q("end"), search = r.q("search"), view = r.q("view");
            List<JsonObject> list = b.select("waitlists", w -> (start == null || str(w, "localendtime").compareTo(start) >= 0)
                    && (end == null || str(w, "localstarttime").compareTo(end) <= 0)
                    && (search == null || search.isEmpty() || BackendStandIn.contains(w, search))
                    && (!"active".equals(view) || !("CANCELLED".equals(str(w, "status")) || "EXPIRED".equals(str(w, "status")))));
            list.sort(byField("localstarttime"));
            JsonObject out = page("waitlists", list, r.qi("page", 1), r.qi("size", 20));
            out.add("ismore", out.get("more"));
            return json(out);
        });
        b.on("POST", "SP/waitlists", r -> {
            JsonObject w = r.obj();
            if (!bool(b.doc("settings/waitlist"), "enabled")) throw new Reply(400, "The waitlist is not enabled");
            LocalDateTime s = time(str(w, "starttime")), e = time(str(w, "endtime"));
            w.addProperty("id", b.newId());
            w.addProperty("status", "NEW");
            w.addProperty("localstarttime", local(s));
            w.addProperty("localendtime", local(e));
            w.addProperty("starttime", utc(s));
            w.addProperty("endtime", utc(e));
            JsonObject svc = b.find("services", "id", str(w, "serviceid"));
            JsonObject res = b.find("resources", "id", str(w, "resourceid"));
            // the service's duration as the minutes text the app reads the digits of ("90 min")
            if (svc != null) w.add("service", obj("id", lng(svc, "id", 0), "name", str(svc, "name"), "order", lng(svc, "order", 0),
                    "duration", duration(str(svc, "duration")).toMinutes() + " min", "price", str(svc, "price")));
            if (res != null) w.add("resource", obj("id", lng(res, "id", 0), "name", str(res, "name"), "order", lng(res, "order", 0),
                    "phonenumber", str(res, "mobile") == null ? "" : str(res, "mobile")));
            JsonObject loc = b.find("locations", "id", str(w, "locationid"));
            if (loc == null && b.coll("locations").size() > 0) loc = b.coll("locations").get(0).getAsJsonObject();
            if (loc != null) {
                w.add("locationid", loc.get("id"));
                w.add("location", obj("id", lng(loc, "id", 0), "name", str(loc, "name"), "code", str(loc, "code")));
            }
            w.addProperty("refid", Long.toString(lng(w, "id", 0), 36).toUpperCase());
            w.addProperty("offline", true);
            if (!w.has("onclosedday")) w.addProperty("onclosedday", false);
            b.coll("waitlists").add(w);
            JsonObject details = obj("customerDetails", obj("firstname", str(w, "firstname"), "lastname", str(w, "lastname"),
                    "email", str(w, "email"), "phone", str(w, "phone")));
            details.add("waitlist", w.deepCopy());
            return json(details);
        });
        b.on("PUT", "SP/waitlists/{id}/invite", r -> {
            JsonObject w = b.require("waitlists", "id", r.id("id"));
            if (!"NEW".equals(str(w, "status")) && !"NOTIFIED".equals(str(w, "status"))) throw new Reply(400, "This entry can't be invited");
            w.addProperty("status", "NOTIFIED");
            communicate(b, null, str(w, "firstname") + " " + str(w, "lastname"), str(w, "email"), "email", "waitlistinvite", str(w, "id"));
            return json(new JsonObject());
        });
        b.on("PUT", "SP/waitlists/{id}/cancel", r -> {
            b.require("waitlists", "id", r.id("id")).addProperty("status", "CANCELLED");
            return json(new JsonObject());
        });

        // ---------------------------------------------------------------- images and files
        for (String key : new String[]{"logo", "settings/coverphoto"}) {
            b.on("GET", "SP/" + key, r -> {
                JsonElement d = b.documents().get(key);
                if (d == null) throw new Reply(404, "No image");
                return json(d);
            });
            b.on("POST", "SP/" + key, r -> {
                JsonObject img = obj("url", b.storeFile(r.filePart()));
                b.documents().add(key, img);
                return json(img);
            });
            b.on("DELETE", "SP/" + key, r -> {
                if (b.documents().remove(key) == null) throw new Reply(404, "No image");
                return json(new JsonObject());
            });
        }
        b.on("POST", "SP/resources/{id}/settings/profilephoto", r -> {
            b.require("resources", "id", r.id("id"));
            String url = b.storeFile(r.filePart());
            b.doc("resources/" + r.id("id") + "/profile").addProperty("photourl", url);
            return json(obj("url", url));
        });
        b.on("DELETE", "SP/resources/{id}/settings/profilephoto", r -> {
            b.doc("resources/" + r.id("id") + "/profile").add("photourl", nul());
            return json(new JsonObject());
        });
        // a service without an attachment answers an empty one, which the screen offers to add
        b.on("GET", "SP/services/{id}/confirmationattachment", r -> json(b.doc("services/" + service(b, r) + "/attachment")));
        b.on("POST", "SP/services/{id}/confirmationattachment", r -> {
            long sid = service(b, r);
            String url = b.storeFile(r.filePart());
            String disposition = new String(r.body, StandardCharsets.ISO_8859_1);
            int i = disposition.indexOf("filename=\"");
            String name = i < 0 ? "attachment" : disposition.substring(i + 10, disposition.indexOf('"', i + 10));
            JsonObject a = obj("url", url, "name", name, "filename", name);
            b.documents().add("services/" + sid + "/attachment", a);
            return json(a);
        });
        b.on("DELETE", "SP/services/{id}/confirmationattachment", r -> {
            if (b.documents().remove("services/" + service(b, r) + "/attachment") == null) throw new Reply(404, "No attachment");
            return json(new JsonObject());
        });
        b.on("GET", "SP/services/{id}/confirmationmessages", r -> {
            long sid = service(b, r);
            return json(obj("confirmationmessages", arr(b.select("confirmationmessages", m -> lng(m, "serviceid", -1) == sid))));
        });
        b.on("POST", "SP/services/{id}/confirmationmessages", r -> {
            JsonObject m = r.obj();
            m.addProperty("id", b.newId());
            m.addProperty("serviceid", service(b, r));
            b.coll("confirmationmessages").add(m);
            return json(m);
        });
        b.on("PUT", "SP/services/{id}/confirmationmessages/{mid}", r -> json(merge(b.require("confirmationmessages", "id", r.id("mid")), r.obj())));
        b.on("DELETE", "SP/services/{id}/confirmationmessages/{mid}", r -> {
            if (!b.remove("confirmationmessages", "id", r.id("mid"))) throw new Reply(404, "Message not found");
            return json(new JsonObject());
        });
        b.open("GET", "/files/{name}", r -> {
            byte[] f = b.file(r.p("name"));
            if (f == null) throw new Reply(404, "No such file");
            return raw(f, "application/octet-stream");
        });

        // ---------------------------------------------------------------- misc
        b.on("POST", "/manager/api/support/request", r -> {
            JsonObject s = r.obj();
            s.addProperty("id", b.newId());
            s.addProperty("received", utc(BusinessRoutes.now()));
            b.coll("supportrequests").add(s);
            return json(success());
        });
        b.on("GET", "/manager/api/notifications/{reg}", r -> {
            // The device's bucket: what changed since its last read marker, and a new marker.
            String since = r.q("lastread");
            String mark;
            try {
                mark = since == null || since.isEmpty() ? "" : utc(time(since));
            } catch (Reply e) {
                mark = "";
            }
            final String from = mark;
            List<JsonObject> bookings = b.select("bookings", o -> String.valueOf(str(o, "modified")).compareTo(from) > 0);
            List<JsonObject> customers = b.select("customers", o -> String.valueOf(str(o, "modified")).compareTo(from) > 0);
            JsonArray notes = new JsonArray();
            int created = 0;
            for (JsonObject o : bookings) {
                boolean isNew = String.valueOf(str(o, "created")).compareTo(from) > 0;
                if (isNew) created++;
                notes.add(obj("id", lng(o, "id", 0), "sourcetype", "booking", "type",
                        obj("id", isNew ? 3 : 4, "description", isNew ? "New booking" : "Booking changed")));
            }
            JsonObject out = obj("lastread", utc(BusinessRoutes.now()), "newbookingscount", created,
                    "notifications", notes, "bookings", arr(bookings), "customers", arr(customers));
            b.doc("notifications/" + r.p("reg")).addProperty("lastread", str(out, "lastread"));
            return json(out);
        });
        b.on("PUT", "/manager/api/notifications/{reg}", r -> {
            // Registers the device for push (NotificationRequestModel), replacing an earlier registration.
            JsonObject reg = r.obj();
            if (str(reg, "previousreferenceid") != null) b.documents().remove("devices/" + str(reg, "previousreferenceid"));
            b.documents().add("devices/" + r.p("reg"), reg);
            return json(obj("lastread", utc(BusinessRoutes.now()), "newbookingscount", 0));
        });
    }

    // -------------------------------------------------------------------- helpers

    private static long service(BackendStandIn b, BackendStandIn.Req r) {
        return lng(b.require("services", "id", r.id("id")), "id", 0);
    }

    /** An announcement with its local times and modification time filled in. */
    private static JsonObject announcement(JsonObject a) {
        if (str(a, "title") == null && str(a, "body") == null) throw new Reply(400, "An announcement needs a title or a message");
        for (String f : new String[]{"starttime", "endtime"}) {
            if (str(a, f) != null) {
                LocalDateTime t = time(str(a, f));
                a.addProperty(f, utc(t));
                a.addProperty("local" + f, local(t));
            }
        }
        a.addProperty("modificationtime", utc(BusinessRoutes.now()));
        a.addProperty("localmodificationtime", local(BusinessRoutes.now()));
        return a;
    }

    private static JsonObject servicePayment(BackendStandIn b, long sid) {
        String key = "services/" + sid + "/payment";
        if (!b.documents().has(key)) {
            b.documents().add(key, obj("paymentsenabled", false, "capturecard", false, "requirepayment", false, "full", false,
                    "deposit", false, "depositamount", null, "message", ""));
        }
        return b.doc(key);
    }

    private static String accept(BackendStandIn.Req r) {
        String a = r.headers.getFirst("Accept");
        return a != null && a.contains("jpeg") ? "jpeg" : "png";
    }

    private static String recipient(JsonObject req) {
        for (String f : new String[]{"email", "emailaddress", "to", "recipient"}) {
            if (str(req, f) != null) return str(req, f);
        }
        throw new Reply(400, "An email address is required");
    }

    /** The payments partner settings; "intrial" always comes from the subscription state. */
    private static JsonObject paymentSettings(BackendStandIn b) {
        JsonObject p = b.doc("settings/payments").deepCopy();
        p.addProperty("intrial", bool(b.subscription(), "intrial"));
        return p;
    }

    private static JsonObject authorize(BackendStandIn b, BackendStandIn.Req r, String type) {
        if (r.q("code") == null || r.q("code").isEmpty()) throw new Reply(400, "Authorization failed");
        JsonObject p = b.doc("settings/payments");
        p.addProperty("authorized", true);
        p.addProperty("paymentsenabled", true);
        p.addProperty("type", type);
        if ("square".equals(type)) {
            // The partner account's locations (ExternalLocations), one per business location, for the app to map.
            JsonArray ext = new JsonArray();
            for (JsonElement l : b.coll("locations")) {
                ext.add(obj("id", "SQ" + str(l.getAsJsonObject(), "id"), "name", str(l.getAsJsonObject(), "name")));
            }
            p.add("externallocations", ext);
            // Each business location starts linked to its own partner location (Locations).
            JsonArray links = new JsonArray();
            for (JsonElement l : b.coll("locations")) {
                links.add(obj("locationid", lng(l.getAsJsonObject(), "id", 0), "externallocationid", "SQ" + str(l.getAsJsonObject(), "id")));
            }
            p.add("locations", links);
        }
        b.sp().addProperty("paymentsenabled", true);
        b.sp().addProperty("paymentsprovider", type);
        return paymentSettings(b);
    }

    /**
     * Records a payment on a booking. kind "card" is a PaymentModel (transactiontype 1 "sale" or
     * 7 "refund", with the card used; a kept card without a charge has no transactiontype); "cash"
     * and "giftcert" are CashPaymentModel ledger entries (type "PAYMENT" or "REFUND",
     * ledgerentrykey). A refund's reference is the id / ledger entry key it refunds. The booking's
     * paid value and its invoice's amounts follow.
     */
    static JsonObject addPayment(BackendStandIn b, JsonObject bk, double amount, String kind, boolean refund, String reference, JsonObject card) {
        JsonObject p = new JsonObject();
        String id = ("card".equals(kind) ? "pay" : "le") + b.newId();
        p.addProperty("id", id);
        p.addProperty("kind", kind);
        p.addProperty("bookingid", lng(bk, "id", 0));
        p.addProperty("invoicekey", str(bk, "invoicekey"));
        p.addProperty("reference", reference);
        p.addProperty("paid", String.format(java.util.Locale.US, "%.2f", amount));
        p.addProperty("date", utc(BusinessRoutes.now()));
        if ("card".equals(kind)) {
            p.addProperty("completed", amount > 0);
            p.addProperty("delayed", false);
            String provider = str(b.doc("settings/payments"), "type");
            p.addProperty("paymentprovider", provider == null ? "stripe" : provider);
            p.add("customerid", bk.has("customerid") ? bk.get("customerid").deepCopy() : nul());
            p.add("transactiontype", amount > 0 || refund ? obj("id", refund ? 7 : 1, "description", refund ? "refund" : "sale") : nul());
            p.add("card", card == null ? nul() : card.deepCopy());
        } else {
            p.addProperty("ledgerentrykey", id);
            p.addProperty("type", refund ? "REFUND" : "PAYMENT");
        }
        b.coll("payments").add(p);
        JsonArray cardPayments = new JsonArray();
        for (JsonObject q : b.select("payments", q -> lng(q, "bookingid", -1) == lng(bk, "id", 0) && "card".equals(str(q, "kind")))) {
            cardPayments.add(q.deepCopy());
        }
        bk.add("payments", cardPayments);
        double paid = paidOn(b, lng(bk, "id", 0), null);
        // The booking holds a payment record (a kept card too), which the app fetches only when this is set.
        bk.addProperty("paymentindicator", true);
        bk.addProperty("paidvalue", String.format(java.util.Locale.US, "%.2f", paid));
        JsonObject inv = str(bk, "invoicekey") == null ? null : b.find("invoices", "key", str(bk, "invoicekey"));
        if (inv != null) totals(b, inv);
        return p;
    }

    private static boolean isRefund(JsonObject p) {
        JsonObject t = p.has("transactiontype") && p.get("transactiontype").isJsonObject() ? p.getAsJsonObject("transactiontype") : null;
        return "REFUND".equals(str(p, "type")) || (t != null && lng(t, "id", 0) == 7);
    }

    /** Net amount paid on a booking (bookingId) or an invoice (invoiceKey): payments less refunds. */
    private static double paidOn(BackendStandIn b, long bookingId, String invoiceKey) {
        double paid = 0;
        for (JsonObject q : b.select("payments", q -> lng(q, "bookingid", -1) == bookingId
                || (invoiceKey != null && invoiceKey.equals(str(q, "invoicekey"))))) {
            paid += isRefund(q) ? -dbl(q, "paid", 0) : dbl(q, "paid", 0);
        }
        return paid;
    }

    /** A card (PaymentModel.Card) for a new card token. */
    static JsonObject card(BackendStandIn b, String token) {
        String digits = token.replaceAll("[^0-9]", "");
        String last4 = digits.length() >= 4 ? digits.substring(digits.length() - 4) : String.format("%04d", b.newId() % 10000);
        return obj("id", "card" + b.newId(), "cardid", token, "last4", last4, "type", "Card", "defaultp", true, "cardpresent", false);
    }

    /** The card kept on a booking (captured for later), or null. */
    private static JsonObject savedCard(BackendStandIn b, JsonObject bk) {
        for (JsonObject q : b.select("payments", q -> lng(q, "bookingid", -1) == lng(bk, "id", 0) && q.has("card") && q.get("card").isJsonObject())) {
            return q.getAsJsonObject("card");
        }
        return null;
    }

    /** A PaymentsModel: card payments, cash and gift certificate ledger entries, and the booking's invoice. */
    private static JsonObject payments(BackendStandIn b, JsonObject bk) {
        long id = lng(bk, "id", 0);
        JsonObject out = obj("payments", arr(b.select("payments", p -> lng(p, "bookingid", -1) == id && "card".equals(str(p, "kind")))),
                "cashpayments", arr(b.select("payments", p -> lng(p, "bookingid", -1) == id && "cash".equals(str(p, "kind")))),
                "giftcertpayments", arr(b.select("payments", p -> lng(p, "bookingid", -1) == id && "giftcert".equals(str(p, "kind")))),
                "miscpayments", new JsonArray());
        JsonObject inv = str(bk, "invoicekey") == null ? null : b.find("invoices", "key", str(bk, "invoicekey"));
        if (inv != null) out.add("invoice", totals(b, inv));
        return out;
    }

    /** A tax definition (PosTaxModel) by its key: the tax definitions, then the tax settings. */
    private static JsonObject taxByKey(BackendStandIn b, String key) {
        if (key == null) return null;
        for (String f : new String[]{"globalservicetax", "globalproducttax"}) {
            JsonElement e = b.doc("taxsettings").get(f);
            if (e != null && e.isJsonObject() && key.equals(str(e.getAsJsonObject(), "key"))) return e.getAsJsonObject();
        }
        return b.find("taxes", "key", key);
    }

    /**
     * Recomputes an invoice's amounts from its items as the app sends them (InvoiceItemModel):
     * BOOKING / PRODUCT lines with a taxkey, DISCOUNT and GIFTCERT by their reference key (the
     * stored discount / gift certificate gives amount, amount type and name), GRATUITY with amount
     * and amount type. A booking line links the booking to the invoice. balanceamount is what has
     * been paid, outstandingamount what is left.
     */
    static JsonObject totals(BackendStandIn b, JsonObject inv) {
        double subtotal = 0, taxable = 0, tax = 0, addedTax = 0;
        JsonArray items = inv.has("items") && inv.get("items").isJsonArray() ? inv.getAsJsonArray("items") : new JsonArray();
        List<JsonObject> adjustments = new ArrayList<>();
        List<Long> bookings = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String type = str(it, "type") == null ? "" : str(it, "type").toUpperCase();
            String ref = str(it, "reference");
            if (type.equals("DISCOUNT") || type.equals("GRATUITY")) {
                JsonObject d = type.equals("DISCOUNT") ? b.find("discounts", "key", ref) : null;
                if (type.equals("DISCOUNT") && d == null && !it.has("amount")) throw new Reply(400, "Unknown discount " + ref);
                if (d != null) {
                    it.add("amount", d.get("amount"));
                    it.add("amounttype", d.get("amounttype"));
                    it.add("name", d.get("name"));
                }
                adjustments.add(it);
                continue;
            }
            if (type.equals("BOOKING")) {
                JsonObject bk = b.find("bookings", "id", ref);
                if (bk != null) {
                    bk.addProperty("invoicekey", str(inv, "key"));
                    bookings.add(lng(bk, "id", 0));
                    if (str(it, "amount") == null) it.addProperty("amount", dbl(bk, "price", 0));
                    if (str(it, "name") == null) it.add("name", bk.get("servicename"));
                }
            } else if (type.equals("PRODUCT")) {
                JsonObject pr = b.find("products", "key", ref);
                if (pr != null) {
                    if (str(it, "amount") == null) it.add("amount", pr.get("amount"));
                    if (str(it, "name") == null) it.add("name", pr.get("name"));
                }
            } else if (type.equals("GIFTCERT")) {
                JsonObject g = b.find("giftcerts", "key", ref);
                if (g == null) throw new Reply(400, "Unknown gift certificate " + ref);
                if (str(it, "amount") == null) it.add("amount", g.get("value"));
                if (str(it, "name") == null) it.addProperty("name", "Gift certificate " + str(g, "code"));
                g.add("purchaseinvoice", obj("key", str(inv, "key"), "invoicenumber", lng(inv, "invoicenumber", 0)));
            }
            double line = dbl(it, "amount", 0) * Math.max(1, lng(it, "count", 1));
            subtotal += line;
            JsonObject t = taxByKey(b, str(it, "taxkey"));
            if (t == null && it.has("tax") && it.get("tax").isJsonObject()) t = it.getAsJsonObject("tax");
            it.add("tax", t == null ? nul() : t.deepCopy());
            if (t != null && !"false".equals(str(t, "active")) && dbl(t, "amount", 0) > 0) {
                double rate = dbl(t, "amount", 0) / 100;
                taxable += line;
                if (String.valueOf(str(t, "pricemode")).toUpperCase().contains("INCLUDES")) {
                    tax += line - line / (1 + rate);
                } else {
                    tax += line * rate;
                    addedTax += line * rate;
                }
            }
        }
        double discount = 0, gratuity = 0;
        for (JsonObject it : adjustments) {
            double v = "PERCENT".equalsIgnoreCase(str(it, "amounttype")) ? subtotal * dbl(it, "amount", 0) / 100 : dbl(it, "amount", 0);
            if ("DISCOUNT".equalsIgnoreCase(str(it, "type"))) discount += v;
            else gratuity += v;
        }
        double total = Math.max(0, subtotal - discount) + addedTax + gratuity;
        double paid = 0;
        for (long id : bookings) paid += paidOn(b, id, null);
        if (bookings.isEmpty()) paid = paidOn(b, -1, str(inv, "key"));
        double outstanding = Math.max(0, total - paid);
        inv.addProperty("subtotalamount", round(subtotal));
        inv.addProperty("discountamount", round(discount));
        inv.addProperty("taxableamount", round(taxable));
        inv.addProperty("taxamount", round(tax));
        inv.addProperty("gratuityamount", round(gratuity));
        inv.addProperty("totalamount", round(total));
        inv.addProperty("outstandingamount", round(outstanding));
        inv.addProperty("balanceamount", round(paid));
        String requested = str(inv, "requestedstatus");
        inv.addProperty("status", requested != null ? requested : paid > 0 && outstanding < 0.005 ? "PAID" : "OPEN");
        return inv;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** Records one sent message in the message history (what the backend would have emailed / texted). */
    static void communicate(BackendStandIn b, Long customerId, String name, String recipient, String mode, String type, String reference) {
        JsonObject m = new JsonObject();
        m.addProperty("id", b.newId());
        m.add("customerid", customerId == null || customerId == 0 ? nul() : new com.google.gson.JsonPrimitive(customerId));
        m.addProperty("name", name == null ? "" : name);
        m.addProperty("recipient", recipient == null ? "" : recipient);
        m.addProperty("senttime", utc(BusinessRoutes.now()));
        m.addProperty("deliverystatus", recipient == null || recipient.isEmpty() ? "failed" : "delivered");
        // The app reads and filters the mode in upper case ("EMAIL", "SMS").
        m.addProperty("mode", mode.toUpperCase());
        m.addProperty("type", type);
        m.addProperty("reference", reference);
        b.coll("communications").add(m);
    }

    /** One page of matching messages, newest first, with a scroll key for the next page. */
    private static JsonObject messages(BackendStandIn b, JsonObject filter, int offset, int size) {
        List<JsonObject> list = b.select("communications", m -> {
            for (java.util.Map.Entry<String, JsonElement> f : filter.entrySet()) {
                if (!f.getValue().getAsString().equalsIgnoreCase(str(m, f.getKey()))) return false;
            }
            return true;
        });
        list.sort(byField("senttime").reversed());
        int to = Math.min(list.size(), offset + Math.max(1, size));
        JsonObject out = obj("total", list.size(), "communications", arr(list.subList(Math.min(offset, to), to)));
        JsonObject cursor = obj("filter", filter, "offset", to, "size", size);
        out.addProperty("key", to < list.size() ? Base64.getUrlEncoder().encodeToString(cursor.toString().getBytes(StandardCharsets.UTF_8)) : null);
        return out;
    }

    private static JsonObject globalTemplate(BackendStandIn b, String type) {
        JsonObject t = b.find("campaigntemplates", "templatetype", type);
        if (t == null) throw new Reply(404, "Unknown template type " + type);
        return t.getAsJsonObject("globaltemplate");
    }

    private static String html(BackendStandIn b, JsonObject t) {
        StringBuilder sb = new StringBuilder("<html><body>");
        sb.append("<h1>").append(esc(str(t, "header") == null ? str(b.sp(), "name") : str(t, "header"))).append("</h1>");
        sb.append("<h2>").append(esc(str(t, "subject"))).append("</h2>");
        sb.append("<p>").append(esc(str(t, "messagebody"))).append("</p>");
        if (bool(t, "ctaenabled")) {
            sb.append("<a href=\"").append(esc(str(t, "ctaurl"))).append("\">").append(esc(str(t, "ctatext"))).append("</a>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF listing the invoice's number, items and total. */
    private static byte[] pdf(JsonObject inv) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td (Invoice " + str(inv, "invoicenumber") + ") Tj");
        for (JsonElement e : inv.has("items") ? inv.getAsJsonArray("items") : new JsonArray()) {
            JsonObject it = e.getAsJsonObject();
            text.append(" 0 -20 Td (").append(pdfEsc(str(it, "name"))).append("  ").append(str(it, "amount")).append(") Tj");
        }
        text.append(" 0 -30 Td (Total ").append(str(inv, "totalamount")).append(") Tj ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfEsc(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A review card image (stars as squares, rating and name drawn as blocks) in PNG or JPEG. */
    private static byte[] reviewImage(BackendStandIn.Req r) throws java.io.IOException {
        boolean preview = "true".equals(r.q("preview"));
        int w = preview ? 300 : 1080, h = preview ? 300 : 1080;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Math.abs(String.valueOf(r.q("template")).hashCode()) % 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.YELLOW);
        int rating = r.qi("rating", 5);
        for (int i = 0; i < rating; i++) g.fillRect(w / 10 + i * w / 7, h / 3, w / 10, w / 10);
        g.setColor(Color.WHITE);
        g.drawString(String.valueOf(r.q("message")), w / 10, h / 2 + 20);
        g.drawString(String.valueOf(r.q("customer")), w / 10, h / 2 + 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, accept(r).equals("jpeg") ? "jpg" : "png", out);
        return out.toByteArray();
    }
}
