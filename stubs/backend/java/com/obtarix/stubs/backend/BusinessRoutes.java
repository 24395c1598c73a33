/*
 * STAND-IN (part of the backend stand-in, see BackendStandIn): routes for sign-in, the signed-in
 * user, organization / service provider, staff, services, categories, locations, business hours,
 * closed / away dates, bookings (by date range and staff, search, inbox, recurrence, clashes) and
 * customers. Not part of the app.
 */
package com.obtarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.obtarix.stubs.backend.BackendStandIn.*;

final class BusinessRoutes {

    static final long STATUS_NEW = 2, STATUS_ACKNOWLEDGED = 3, STATUS_CANCELLED = 5;
    private static final String[] STATUS_TEXT = {"", "Pending", "New", "Acknowledged", "Completed", "Cancelled",
            "Customer cancelled", "Expired", "No show", "Waitlist reserved", "Waitlist reserved cancelled"};

    private BusinessRoutes() {
    }

    static void register(BackendStandIn b) {
        // ---------------------------------------------------------------- sign-in and user
        b.open("POST", "/manager/api/login", r -> {
            JsonObject body = r.obj();
            JsonObject u = b.user();
            String name = str(body, "username");
            if (name == null || !name.equalsIgnoreCase(str(u, "email")) || !str(u, "password").equals(str(body, "password"))) {
                throw new Reply(401, "Invalid username or password");
            }
            return json(loginUser(b, b.issueToken()));
        });
        b.open("GET", "/manager/api/versions", r -> json(b.state().get("versions")));
        b.open("POST", "/manager/api/user/email/{email}/forgotpassword", r -> {
            if (r.p("email").equalsIgnoreCase(str(b.user(), "email"))) {
                // The reset link's hash; the app's deep link hands it back with the new password. The
                // link is on the app's server host, as the app's link filter expects.
                String hash = java.util.UUID.randomUUID().toString().replace("-", "");
                b.user().addProperty("resethash", hash);
                ShopRoutes.communicate(b, null, str(b.user().getAsJsonObject("person"), "firstname"), str(b.user(), "email"),
                        "email", "passwordreset", "https://" + com.obtarix.android.manager.BuildConfig.SERVER_URL + "/resetpassword?username=" + str(b.user(), "email") + "&hash=" + hash);
            }
            return json(new JsonObject());
        });
        b.open("POST", "/manager/api/user/email/{email}/changepassword", r -> {
            JsonObject body = r.obj();
            String hash = str(b.user(), "resethash");
            if (!r.p("email").equalsIgnoreCase(str(b.user(), "email")) || hash == null || !hash.equals(str(body, "hash"))) {
                throw new Reply(400, "The password reset link is invalid or has expired");
            }
            String pw = str(body, "password");
            if (pw == null || pw.isEmpty()) throw new Reply(400, "A new password is required");
            b.user().addProperty("password", pw);
            b.user().remove("resethash");
            b.revokeTokens();
            return json(new JsonObject());
        });
        b.on("POST", "/manager/api/acceptterms", r -> {
            b.user().addProperty("termsaccepted", true);
            return json(new JsonObject());
        });

        // ---------------------------------------------------------------- organization
        b.on("GET", "/manager/api/organization/{org}", r -> json(organization(b)));
        b.on("PUT", "SP/businessdetails", r -> {
            // BusinessDetailsRequestModel: name, website, firstname, lastname, phone, email.
            JsonObject body = r.obj();
            if (str(body, "name") == null || str(body, "name").trim().isEmpty()) throw new Reply(400, "The business needs a name");
            b.sp().addProperty("name", str(body, "name"));
            b.org().addProperty("name", str(body, "name"));
            if (body.has("website")) b.sp().add("website", body.get("website"));
            // The app reads email and phone back from the organization, so both keep them.
            if (body.has("phone")) for (JsonObject o : new JsonObject[]{b.sp(), b.org()}) o.add("phonenumber", body.get("phone"));
            if (body.has("email")) for (JsonObject o : new JsonObject[]{b.sp(), b.org()}) o.add("emailaddress", body.get("email"));
            b.sp().add("contact", obj("firstname", str(body, "firstname"), "lastname", str(body, "lastname")));
            return json(success());
        });
        b.on("PUT", "SP/subdomainname", r -> {
            JsonObject body = r.obj();
            String sub = str(body, "name");
            if (sub == null || !sub.matches("[a-zA-Z0-9-]+")) throw new Reply(400, "Invalid subdomain");
            b.org().addProperty("subdomain", sub.toLowerCase());
            return json(new JsonObject());
        });
        b.on("POST", "SP/businesshours", r -> {
            // Each posted day (BusinessHourModel: HH:mm:ss start/end, dayofweek, active, locationid)
            // replaces that day's hours at its location; inactive days are closed.
            JsonArray hours = b.sp().has("businesshours") ? b.sp().getAsJsonArray("businesshours") : new JsonArray();
            for (JsonElement e : r.arr()) {
                JsonObject h = e.getAsJsonObject();
                long day = lng(h, "dayofweek", 0), loc = lng(h, "locationid", 0);
                for (int i = hours.size() - 1; i >= 0; i--) {
                    JsonObject o = hours.get(i).getAsJsonObject();
                    if (lng(o, "dayofweek", -1) == day && lng(o, "locationid", 0) == loc) hours.remove(i);
                }
                if (!h.has("active") || bool(h, "active")) {
                    java.time.LocalTime from = java.time.LocalTime.parse(str(h, "starttime"));
                    java.time.LocalTime upto = java.time.LocalTime.parse(str(h, "endtime"));
                    if (!upto.isAfter(from)) throw new Reply(400, "Closing time must be after opening time");
                    JsonObject a = obj("id", b.newId(), "type", "dayofweek", "dayofweek", day, "starttime", str(h, "starttime"),
                            "localstarttime", str(h, "starttime"), "duration", Duration.between(from, upto).toString());
                    a.add("purpose", purpose("businesshours"));
                    a.add("owner", owner("serviceprovider", b.spId()));
                    a.add("locationid", h.has("locationid") ? h.get("locationid") : nul());
                    hours.add(a);
                }
            }
            b.sp().add("businesshours", hours);
            // the app reads this reply as a ResourceModel (whose services are ids), so no provider body
            return json(new JsonObject());
        });

        // ---------------------------------------------------------------- categories and services
        b.on("POST", "SP/servicecategory", r -> {
            JsonObject req = r.obj();
            if (str(req, "name") == null || str(req, "name").trim().isEmpty()) throw new Reply(400, "A category needs a name");
            JsonObject c = obj("id", b.newId(), "value", str(req, "name").trim(), "type", "service-category",
                    "order", b.coll("categories").size(), "deleted", false);
            b.coll("categories").add(c);
            return json(c);
        });
        b.on("POST", "SP/services", r -> {
            JsonObject s = serviceFrom(b, new JsonObject(), r.obj());
            s.addProperty("id", b.newId());
            s.addProperty("order", b.coll("services").size());
            b.coll("services").add(s);
            return json(s);
        });
        b.on("PUT", "SP/services/{id}", r -> json(serviceFrom(b, b.require("services", "id", r.id("id")), r.obj())));
        b.on("DELETE", "SP/services/{id}", r -> {
            if (!b.remove("services", "id", r.id("id"))) throw new Reply(404, "Service not found");
            return json(success());
        });
        b.on("GET", "/api/serviceprovider/{sp}/services/{id}/resources", r -> {
            JsonObject s = b.require("services", "id", r.id("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : s.has("resources") ? s.getAsJsonArray("resources") : new JsonArray()) {
                JsonObject res = b.find("resources", "id", id.getAsLong());
                if (res != null) out.add(resourceView(b, res, true));
            }
            return json(arr(out));
        });

        // ---------------------------------------------------------------- staff (resources)
        b.on("POST", "SP/resources", r -> {
            if (b.coll("resources").size() >= lng(b.sp(), "resourcelimit", 10)) throw new Reply(400, "Staff limit reached");
            JsonObject res = obj("id", b.newId(), "order", b.coll("resources").size(), "hidden", false);
            b.coll("resources").add(res);
            return json(resourceView(b, resourceFrom(b, res, r.obj()), true));
        });
        b.on("PUT", "SP/resources/{id}", r -> json(resourceView(b, resourceFrom(b, b.require("resources", "id", r.id("id")), r.obj()), true)));
        b.on("DELETE", "SP/resources/{id}", r -> {
            long id = r.id("id");
            if (id == lng(b.user(), "resourceid", -1)) throw new Reply(400, "The account owner's staff member can't be deleted");
            if (!b.remove("resources", "id", id)) throw new Reply(404, "Staff member not found");
            for (JsonObject s : b.select("services", s -> s.has("resources"))) {
                JsonArray keep = new JsonArray();
                for (JsonElement e : s.getAsJsonArray("resources")) if (e.getAsLong() != id) keep.add(e);
                s.add("resources", keep);
            }
            return json(success());
        });
        b.on("GET", "SP/resources/{id}/settings/staffhours", r -> {
            b.require("resources", "id", r.id("id"));
            Long loc = r.q("locationid") == null ? null : Long.valueOf(r.q("locationid"));
            return json(obj("availabilities", arr(b.select("availabilities", a ->
                    isOwner(a, "resource", r.id("id")) && "dayofweek".equals(str(a, "type"))
                            && (loc == null || lng(a, "locationid", loc) == loc)))));
        });
        b.on("PUT", "SP/resources/{id}/settings/staffhours", r -> {
            long rid = r.id("id");
            b.require("resources", "id", rid);
            JsonObject body = r.obj();
            long day = lng(body, "dayofweek", 1);
            long loc = lng(body, "locationid", 0);
            String purposeName = str(body, "purpose");
            // One day's hours at one location replace what was stored for that day and location.
            for (JsonObject a : b.select("availabilities", a -> isOwner(a, "resource", rid) && "dayofweek".equals(str(a, "type"))
                    && lng(a, "dayofweek", -1) == day && lng(a, "locationid", 0) == loc
                    && str(a.getAsJsonObject("purpose"), "description").equals(purposeName))) {
                b.remove("availabilities", "id", a.get("id").getAsLong());
            }
            if (!duration(str(body, "duration")).isZero()) {
                // A weekly span as the app reads it (AvailabilityModel type "dayofweek"): the clock
                // time "HH:mm:ss" the app sends as starttime and localstarttime, and the duration.
                String from = str(body, "starttime");
                try {
                    java.time.LocalTime.parse(from);
                } catch (RuntimeException e) {
                    throw new Reply(400, "Bad start time: " + from);
                }
                JsonObject a = obj("id", b.newId(), "type", "dayofweek", "dayofweek", day, "starttime", from,
                        "localstarttime", from, "duration", str(body, "duration"), "description", str(body, "description"));
                a.add("purpose", purpose(purposeName));
                a.add("owner", owner("resource", rid));
                a.add("locationid", body.has("locationid") ? body.get("locationid") : nul());
                b.coll("availabilities").add(a);
            }
            return json(new JsonObject());
        });
        b.on("GET", "SP/resources/{id}/settings/profile", r -> json(b.doc("resources/" + r.id("id") + "/profile")));
        b.on("PUT", "SP/resources/{id}/settings/profile", r -> json(merge(b.doc("resources/" + r.id("id") + "/profile"), r.obj())));
        b.on("GET", "SP/resources/{id}/user", r -> {
            JsonElement u = b.documents().get("resources/" + r.id("id") + "/user");
            if (u == null) throw new Reply(404, "This staff member has no user");
            return json(u);
        });
        b.on("POST", "SP/resources/{id}/user", r -> {
            JsonObject u = r.obj();
            u.addProperty("userid", b.newId());
            b.documents().add("resources/" + r.id("id") + "/user", u);
            return json(u);
        });
        b.on("PUT", "SP/resources/{id}/user", r -> {
            JsonElement u = b.documents().get("resources/" + r.id("id") + "/user");
            if (u == null) throw new Reply(404, "This staff member has no user");
            return json(merge(u.getAsJsonObject(), r.obj()));
        });
        b.on("DELETE", "SP/resources/{id}/user", r -> {
            if (b.documents().remove("resources/" + r.id("id") + "/user") == null) throw new Reply(404, "This staff member has no user");
            return json(new JsonObject());
        });

        // ---------------------------------------------------------------- locations
        b.on("GET", "SP/locations", r -> json(locations(b)));
        b.on("POST", "SP/locations", r -> {
            if (b.coll("locations").size() >= lng(b.sp(), "maxlocations", 1)) throw new Reply(400, "Location limit reached");
            JsonObject l = obj("id", b.newId(), "deleted", false);
            b.coll("locations").add(l);
            return json(locationView(b, locationFrom(b, l, r.obj())));
        });
        b.on("PUT", "SP/locations/{id}", r -> json(locationView(b, locationFrom(b, b.require("locations", "id", r.id("id")), r.obj()))));
        b.on("DELETE", "SP/locations/{id}", r -> {
            if (b.coll("locations").size() <= 1) throw new Reply(400, "The last location can't be deleted");
            if (!b.remove("locations", "id", r.id("id"))) throw new Reply(404, "Location not found");
            return json(success());
        });

        // ---------------------------------------------------------------- closed and away dates, masks
        b.on("POST", "SP/availabilities", r -> {
            JsonObject a = availability(b, r.obj(), owner("serviceprovider", b.spId()));
            b.coll("availabilities").add(a);
            return json(a);
        });
        b.on("DELETE", "SP/availabilities/{id}", r -> {
            if (!b.remove("availabilities", "id", r.id("id"))) throw new Reply(404, "Closed date not found");
            return json(success());
        });
        b.on("GET", "SP/closeddates", r -> json(datedAvailabilities(b, r, a -> isOwner(a, "serviceprovider", b.spId())
                && purposeId(a) == 2)));
        b.on("POST", "SP/resources/{id}/availabilities", r -> {
            b.require("resources", "id", r.id("id"));
            b.coll("availabilities").add(availability(b, r.obj(), owner("resource", r.id("id"))));
            return json(new JsonObject());
        });
        b.on("DELETE", "SP/resources/{id}/availabilities/{aid}", r -> {
            JsonObject a = b.require("availabilities", "id", r.id("aid"));
            if (!isOwner(a, "resource", r.id("id"))) throw new Reply(404, "Away date not found");
            b.remove("availabilities", "id", r.id("aid"));
            return json(new JsonObject());
        });
        b.on("GET", "SP/resources/{id}/awaydates", r -> json(datedAvailabilities(b, r, a -> isOwner(a, "resource", r.id("id"))
                && purposeId(a) == 8)));
        b.on("GET", "SP/resources/{id}/availabilities", r -> {
            long rid = r.id("id");
            LocalDateTime from = r.q("startdate") == null ? LocalDateTime.MIN : time(r.q("startdate"));
            LocalDateTime to = r.q("enddate") == null ? LocalDateTime.MAX : time(r.q("enddate"));
            return json(obj("availabilities", arr(rangeAvailabilities(b, rid, r.q("locationid"), from, to))));
        });

        // ---------------------------------------------------------------- bookings
        b.on("GET", "SP/bookings", r -> {
            LocalDateTime from = time(r.q("startdate"));
            LocalDateTime to = r.q("enddate") == null ? from.plusDays(1) : time(r.q("enddate"));
            if (!to.isAfter(from)) to = from.plusDays(1);
            Set<String> staff = r.q("resourceids") == null || r.q("resourceids").isEmpty() ? null
                    : new HashSet<>(Arrays.asList(r.q("resourceids").split(",")));
            String loc = r.q("locationid");
            final LocalDateTime f = from, t = to;
            List<JsonObject> list = b.select("bookings", o -> (staff == null || staff.contains(str(o, "resourceid")))
                    && (loc == null || loc.equals(str(o, "locationid")))
                    && overlaps(time(str(o, "localstarttime")), time(str(o, "localendtime")), f, t));
            list.sort(byField("localstarttime"));
            JsonObject out = page("bookings", list, 1, list.size());
            List<JsonObject> avails = new ArrayList<>();
            if (staff == null) {
                avails.addAll(rangeAvailabilities(b, -1, loc, from, to));
            } else {
                for (String s : staff) {
                    for (JsonObject a : rangeAvailabilities(b, Long.parseLong(s), loc, from, to)) {
                        if (!avails.contains(a)) avails.add(a);
                    }
                }
            }
            out.add("availabilities", arr(avails));
            return json(out);
        });
        b.on("GET", "/manager/api/bookings/{id}", r -> json(b.require("bookings", "id", r.id("id"))));
        b.on("POST", "SP/bookings", r -> json(obj("booking", createBookings(b, r.obj()))));
        b.on("PUT", "SP/bookings/{id}", r -> json(updateBooking(b, b.require("bookings", "id", r.id("id")), r.obj())));
        b.on("GET", "SP/searchbookings", r -> {
            String q = r.q("query") == null ? "" : r.q("query").trim();
            List<JsonObject> list = b.select("bookings", o -> !q.isEmpty() && (contains(fieldsOf(o, "name", "firstname", "lastname",
                    "email", "phone", "confirmationidentifier", "servicename", "spmemo"), q)));
            list.sort(byField("localstarttime").reversed());
            JsonObject out = page("bookings", list, r.qi("page", 1), r.qi("size", 20));
            JsonArray times = new JsonArray();
            for (JsonElement e : out.getAsJsonArray("bookings")) times.addAll(e.getAsJsonObject().getAsJsonArray("bookingtimes"));
            out.add("bookingtimes", times);
            return json(out);
        });
        b.on("GET", "SP/inbox", r -> {
            List<JsonObject> list = b.select("bookings", o -> true);
            list.sort(byField("modified").reversed());
            JsonObject out = page("bookings", list, r.qi("page", 1), r.qi("size", 20));
            out.addProperty("newbookingscount", b.select("bookings", o -> statusId(o) == STATUS_NEW).size());
            return json(out);
        });
        b.on("GET", "SP/availability", r -> json(staffAvailability(b, r.q("svcrsc1"), r.q("locationid"))));
        b.on("GET", "SP/availability/alltimeslots", r -> json(timeSlots(b, r.q("day"), r.q("svcrsc1"), r.q("locationid"))));

        // ---------------------------------------------------------------- customers
        b.on("GET", "ORG/customers", r -> {
            List<JsonObject> list = b.select("customers", c -> true);
            list.sort(byField("fullname"));
            return json(page("customers", list, r.qi("page", 1), r.qi("size", 50)));
        });
        b.on("GET", "ORG/customers/{id}", r -> json(b.require("customers", "id", r.id("id"))));
        b.on("POST", "ORG/customers", r -> json(customerFrom(b, null, r.obj())));
        b.on("PUT", "ORG/customers/{id}", r -> json(customerFrom(b, b.require("customers", "id", r.id("id")), r.obj())));
        b.on("DELETE", "ORG/customers/{id}", r -> {
            if (!b.remove("customers", "id", r.id("id"))) throw new Reply(404, "Customer not found");
            return json(success());
        });
        b.on("GET", "ORG/customers/{id}/bookings", r -> {
            long cid = r.id("id");
            b.require("customers", "id", cid);
            List<JsonObject> list = b.select("bookings", o -> lng(o, "customerid", -1) == cid);
            list.sort(byField("localstarttime").reversed());
            return json(page("bookings", list, r.qi("page", 1), r.qi("size", 20)));
        });
        b.on("GET", "/api/person/{id}/bookings", r -> {
            long cid = r.id("id");
            List<JsonObject> list = b.select("bookings", o -> lng(o, "customerid", -1) == cid);
            list.sort(byField("localstarttime").reversed());
            return json(page("bookings", list, r.qi("page", 1), r.qi("size", 20)));
        });
        b.on("POST", "ORG/customers/{id}/notes", r -> {
            JsonObject c = b.require("customers", "id", r.id("id"));
            JsonObject n = r.obj();
            n.addProperty("id", b.newId());
            n.addProperty("created", utc(now()));
            n.addProperty("modified", utc(now()));
            if (!c.has("notes") || !c.get("notes").isJsonArray()) c.add("notes", new JsonArray());
            c.getAsJsonArray("notes").add(n);
            return json(n);
        });
        b.on("PUT", "ORG/customers/{id}/notes/{nid}", r -> {
            JsonObject n = note(b, r.id("id"), r.id("nid"));
            merge(n, r.obj()).addProperty("modified", utc(now()));
            return json(n);
        });
        b.on("DELETE", "ORG/customers/{id}/notes/{nid}", r -> {
            JsonObject n = note(b, r.id("id"), r.id("nid"));
            b.require("customers", "id", r.id("id")).getAsJsonArray("notes").remove(n);
            return json(success());
        });
        b.on("GET", "ORG/customers/{id}/notifications", r -> {
            b.require("customers", "id", r.id("id"));
            return json(customerNotifications(b, r.id("id")));
        });
        b.on("PUT", "ORG/customers/{id}/notifications", r -> {
            b.require("customers", "id", r.id("id"));
            // Section by section and channel by channel: fields the app leaves out (unsubscribed) stay.
            return json(mergeNested(customerNotifications(b, r.id("id")), r.obj()));
        });
        b.on("POST", "ORG/customers/invite", r -> {
            // Invitees (invitecustomers.Customer, a whole contact each): every email {address} gets
            // an email invitation; a contact with no email gets a text at each phone {number}.
            for (JsonElement e : r.arr()) {
                JsonObject c = e.getAsJsonObject();
                String name = ((str(c, "firstname") == null ? "" : str(c, "firstname")) + " " + (str(c, "lastname") == null ? "" : str(c, "lastname"))).trim();
                int sent = 0;
                for (String[] kind : new String[][]{{"emails", "address", "email"}, {"phones", "number", "sms"}}) {
                    for (JsonElement x : c.has(kind[0]) && c.get(kind[0]).isJsonArray() ? c.getAsJsonArray(kind[0]) : new JsonArray()) {
                        if (x.isJsonObject() && !isBlank(str(x.getAsJsonObject(), kind[1])) && (sent == 0 || kind[2].equals("email"))) {
                            ShopRoutes.communicate(b, null, name, str(x.getAsJsonObject(), kind[1]), kind[2], "customerinvite", null);
                            if (kind[2].equals("email")) sent++;
                        }
                    }
                }
            }
            return json(new JsonObject());
        });
    }

    // -------------------------------------------------------------------- sign-in and organization

    static JsonObject loginUser(BackendStandIn b, String token) {
        JsonObject u = b.user();
        JsonObject out = new JsonObject();
        out.add("id", u.get("id"));
        out.addProperty("name", str(u, "email"));
        out.addProperty("email", str(u, "email"));
        out.add("person", u.get("person").deepCopy());
        JsonArray roles = u.getAsJsonArray("roles").deepCopy();
        if (!bool(u, "termsaccepted")) roles.add(obj("id", 200, "name", "Acceptance of terms required"));
        out.add("roles", roles);
        out.addProperty("active", bool(u, "active"));
        out.addProperty("principal", bool(u, "principal"));
        out.add("resourceid", u.get("resourceid"));
        out.addProperty("serviceproviderid", b.spId());
        out.addProperty("organizationid", b.orgId());
        out.addProperty("token", token);
        out.addProperty("authorization", token);
        return out;
    }

    /** The organization with its service provider and the live lists (staff, services, ...). */
    static JsonObject organization(BackendStandIn b) {
        JsonObject o = b.org().deepCopy();
        JsonObject sp = b.sp().deepCopy();
        sp.add("categories", b.coll("categories").deepCopy());
        sp.add("services", b.coll("services").deepCopy());
        JsonArray resources = new JsonArray();
        for (JsonElement e : b.coll("resources")) resources.add(resourceView(b, e.getAsJsonObject(), true));
        sp.add("resources", resources);
        sp.add("locations", locations(b));
        sp.addProperty("doublebookingenabled", bool(b.doc("settings/doublebooking"), "enabled"));
        JsonObject sub = b.subscription();
        sp.add("spstatus", sub.get("spstatus").deepCopy());
        sp.add("lifecyclestatus", sub.get("lifecyclestatus").deepCopy());
        o.add("serviceprovider", sp);
        return o;
    }

    private static JsonObject serviceFrom(BackendStandIn b, JsonObject s, JsonObject req) {
        merge(s, req);
        // a single-length service (zero available and second parts, as the app sends it) has no split parts
        for (String f : new String[]{"availableduration", "secondduration"}) if (duration(str(s, f)).isZero()) s.remove(f);
        if (req.has("categoryid")) {
            JsonArray cats = new JsonArray();
            JsonObject c = b.find("categories", "id", lng(req, "categoryid", 0));
            if (c != null) cats.add(c.deepCopy());
            s.add("categories", cats);
        }
        if (req.has("showserviceprice")) s.add("publishcost", req.get("showserviceprice"));
        if (req.has("addresscapture")) s.add("requireaddress", req.get("addresscapture"));
        if (req.has("usecustomeraddress")) s.add("atcustomeraddress", req.get("usecustomeraddress"));
        if (!s.has("deleted")) s.addProperty("deleted", false);
        if (!s.has("hidden")) s.addProperty("hidden", false);
        return s;
    }

    /** Stores a ResourceDetailsRequestModel: names, contact, notification flags, services and locations. */
    private static JsonObject resourceFrom(BackendStandIn b, JsonObject res, JsonObject req) {
        JsonElement services = req.remove("services");
        JsonElement locs = req.remove("locations");
        merge(res, req);
        String alias = str(res, "alias");
        String name = ((str(res, "firstname") == null ? "" : str(res, "firstname")) + " "
                + (str(res, "lastname") == null ? "" : str(res, "lastname"))).trim();
        if (name.isEmpty() && (alias == null || alias.isEmpty())) throw new Reply(400, "A staff member needs a name");
        res.addProperty("name", alias != null && !alias.isEmpty() ? alias : name);
        if (!res.has("deleted")) res.addProperty("deleted", false);
        if (locs != null && locs.isJsonArray()) res.add("locationids", locs);
        if (!res.has("locationids") && b.coll("locations").size() > 0) {
            JsonArray all = new JsonArray();
            for (JsonElement l : b.coll("locations")) all.add(l.getAsJsonObject().get("id"));
            res.add("locationids", all);
        }
        if (services != null && services.isJsonArray()) {
            // Which services a staff member offers is kept on the services (ServiceModel.resources).
            Set<Long> wanted = new HashSet<>();
            for (JsonElement e : services.getAsJsonArray()) wanted.add(e.getAsLong());
            long id = lng(res, "id", 0);
            for (JsonElement e : b.coll("services")) {
                JsonObject svc = e.getAsJsonObject();
                JsonArray keep = new JsonArray();
                for (JsonElement x : svc.has("resources") ? svc.getAsJsonArray("resources") : new JsonArray()) {
                    if (x.getAsLong() != id) keep.add(x);
                }
                if (wanted.contains(lng(svc, "id", 0))) keep.add(id);
                svc.add("resources", keep);
            }
        }
        return res;
    }

    private static JsonArray ids(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static boolean hasId(JsonArray a, long id) {
        for (JsonElement e : a) if (e.getAsLong() == id) return true;
        return false;
    }

    /** A ResourceModel: staff details, the ids of its services and (optionally) its locations. */
    static JsonObject resourceView(BackendStandIn b, JsonObject res, boolean withLocations) {
        JsonObject v = res.deepCopy();
        v.remove("locationids");
        long id = lng(res, "id", 0);
        JsonObject staff = obj("id", id, "resourceid", id, "person", obj("firstname", str(res, "firstname"), "lastname", str(res, "lastname")),
                "email", str(res, "email"), "sms", str(res, "mobile"), "notifyemail", bool(res, "sendemailnotification"),
                "notifysms", bool(res, "sendtextnotification"));
        v.add("staff", staff);
        JsonArray services = new JsonArray();
        for (JsonElement e : b.coll("services")) {
            if (hasId(ids(e.getAsJsonObject(), "resources"), id)) services.add(e.getAsJsonObject().get("id"));
        }
        v.add("services", services);
        JsonArray locs = new JsonArray();
        if (withLocations) {
            for (JsonElement e : b.coll("locations")) {
                if (hasId(ids(res, "locationids"), lng(e.getAsJsonObject(), "id", 0))) {
                    JsonObject l = e.getAsJsonObject().deepCopy();
                    l.remove("serviceids");
                    locs.add(l);
                }
            }
        }
        v.add("locations", locs);
        return v;
    }

    /** Stores a LocationDetailsModel; its staff list sets which staff work there. */
    private static JsonObject locationFrom(BackendStandIn b, JsonObject loc, JsonObject req) {
        JsonElement resources = req.remove("resources");
        JsonElement services = req.remove("services");
        merge(loc, req);
        if (str(loc, "name") == null || str(loc, "name").trim().isEmpty()) throw new Reply(400, "A location needs a name");
        if (services != null && services.isJsonArray()) loc.add("serviceids", services);
        if (resources != null && resources.isJsonArray()) {
            long id = lng(loc, "id", 0);
            for (JsonElement e : b.coll("resources")) {
                JsonObject res = e.getAsJsonObject();
                JsonArray keep = new JsonArray();
                for (JsonElement x : ids(res, "locationids")) if (x.getAsLong() != id) keep.add(x);
                if (hasId(resources.getAsJsonArray(), lng(res, "id", 0))) keep.add(id);
                res.add("locationids", keep);
            }
        }
        return loc;
    }

    /** A LocationViewModel: the location with its business hours, staff and services. */
    static JsonObject locationView(BackendStandIn b, JsonObject loc) {
        JsonObject v = loc.deepCopy();
        long id = lng(loc, "id", 0);
        if (!v.has("timezone") || v.get("timezone").isJsonNull()) v.add("timezone", zone(b));
        JsonArray hours = new JsonArray();
        for (JsonElement h : b.sp().has("businesshours") ? b.sp().getAsJsonArray("businesshours") : new JsonArray()) {
            if (lng(h.getAsJsonObject(), "locationid", -1) == id) hours.add(h.deepCopy());
        }
        v.add("businesshours", hours);
        JsonArray staff = new JsonArray();
        for (JsonElement e : b.coll("resources")) {
            if (hasId(ids(e.getAsJsonObject(), "locationids"), id)) staff.add(resourceView(b, e.getAsJsonObject(), false));
        }
        v.add("resources", staff);
        JsonArray services = new JsonArray();
        for (JsonElement e : b.coll("services")) {
            if (!loc.has("serviceids") || hasId(ids(loc, "serviceids"), lng(e.getAsJsonObject(), "id", 0))) services.add(e.deepCopy());
        }
        v.remove("serviceids");
        v.add("services", services);
        return v;
    }

    /** All locations as LocationViewModels. */
    static JsonArray locations(BackendStandIn b) {
        JsonArray out = new JsonArray();
        for (JsonElement e : b.coll("locations")) out.add(locationView(b, e.getAsJsonObject()));
        return out;
    }

    // -------------------------------------------------------------------- availabilities

    static JsonObject purpose(String name) {
        long id;
        // The staff hours screen names them with a hyphen ("resource-online", "resource-unavailable").
        switch (name == null ? "" : name.toLowerCase().replace("-", "")) {
            case "businesshours": id = 1; break;
            case "closed": id = 2; break;
            case "mask": id = 5; break;
            case "unmask": id = 6; break;
            case "unavailability": id = 8; break;
            case "resourceunavailable": id = 29; break;
            case "resourceonline": id = 30; break;
            case "resourceunavailableoverride": id = 31; break;
            case "resourceoffline": id = 32; break;
            case "resourcecalendar": id = 33; break;
            default:
                try {
                    id = Long.parseLong(name);
                } catch (NumberFormatException e) {
                    throw new Reply(400, "Unknown purpose: " + name);
                }
        }
        return obj("id", id, "description", name);
    }

    static JsonObject owner(String type, long id) {
        return obj("type", type, "id", id);
    }

    private static boolean isOwner(JsonObject a, String type, long id) {
        JsonObject o = a.getAsJsonObject("owner");
        return o != null && type.equals(str(o, "type")) && lng(o, "id", -1) == id;
    }

    private static long purposeId(JsonObject a) {
        return lng(a.getAsJsonObject("purpose"), "id", -1);
    }

    /** An availability (mask) from an AvailabilityRequestModel: purpose name, start, ISO duration. */
    private static JsonObject availability(BackendStandIn b, JsonObject req, JsonObject owner) {
        LocalDateTime start = time(str(req, "starttime"));
        Duration d = duration(str(req, "duration"));
        LocalDateTime end = start.plus(d);
        JsonObject a = new JsonObject();
        a.addProperty("id", b.newId());
        a.addProperty("type", "exact");
        a.add("purpose", purpose(str(req, "purpose")));
        a.add("owner", owner);
        a.addProperty("starttime", utc(start));
        a.addProperty("endtime", utc(end));
        a.addProperty("localstarttime", local(start));
        a.addProperty("localendtime", local(end));
        a.addProperty("duration", str(req, "duration"));
        a.addProperty("description", str(req, "description"));
        a.add("locationid", req.has("locationid") ? req.get("locationid") : nul());
        return a;
    }

    /** Closed or away dates ending on/after startdate, one page of them. */
    private static JsonObject datedAvailabilities(BackendStandIn b, BackendStandIn.Req r, java.util.function.Predicate<JsonObject> p) {
        LocalDateTime from = r.q("startdate") == null ? LocalDateTime.MIN : time(r.q("startdate"));
        List<JsonObject> list = b.select("availabilities", a -> p.test(a) && "exact".equals(str(a, "type"))
                && time(str(a, "localendtime")).isAfter(from));
        list.sort(byField("localstarttime"));
        return page("availabilities", list, r.qi("page", 1), r.qi("size", 50));
    }

    /** Dated masks of the provider and (when rid >= 0) of that staff member overlapping [from, to), plus weekly hours. */
    private static List<JsonObject> rangeAvailabilities(BackendStandIn b, long rid, String loc, LocalDateTime from, LocalDateTime to) {
        return b.select("availabilities", a -> (isOwner(a, "serviceprovider", b.spId()) || rid < 0 || isOwner(a, "resource", rid))
                && (loc == null || !a.has("locationid") || a.get("locationid").isJsonNull() || loc.equals(str(a, "locationid")))
                && ("dayofweek".equals(str(a, "type")) || overlaps(time(str(a, "localstarttime")), time(str(a, "localendtime")), from, to)));
    }

    // -------------------------------------------------------------------- bookings

    static LocalDateTime now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS);
    }

    static long statusId(JsonObject booking) {
        return lng(booking.getAsJsonObject("status"), "id", 0);
    }

    static JsonObject status(long id) {
        return obj("id", id, "description", id < STATUS_TEXT.length ? STATUS_TEXT[(int) id] : "Status " + id);
    }

    private static String fieldsOf(JsonObject o, String... fields) {
        StringBuilder sb = new StringBuilder();
        for (String f : fields) sb.append(' ').append(str(o, f));
        return sb.toString();
    }

    private static boolean contains(String hay, String needle) {
        return hay.toLowerCase().contains(needle.toLowerCase());
    }

    /** Books the request's start (and its recurrence, if any); returns the first booking. */
    static JsonObject createBookings(BackendStandIn b, JsonObject req) {
        LocalDateTime start = time(str(req, "starttime"));
        List<LocalDateTime> starts = occurrences(req.getAsJsonObject("recurrence"), start);
        Long series = starts.size() > 1 ? b.newId() : null;
        int customers = b.coll("customers").size();
        JsonObject customer = customerFor(b, req);
        List<JsonObject> made = new ArrayList<>();
        JsonArray clashes = new JsonArray();
        for (LocalDateTime s : starts) {
            JsonObject bk = newBooking(b, req, s, customer, series);
            clashes.addAll(clashesOf(b, bk, req));
            made.add(bk);
        }
        if (clashes.size() > 0) {
            dropNewCustomers(b, customers);
            throw clashReply(clashes);
        }
        for (JsonObject bk : made) b.coll("bookings").add(bk);
        takePayment(b, made.get(0), req);
        return made.get(0);
    }

    /** Undoes customers created for a booking that was then refused. */
    private static void dropNewCustomers(BackendStandIn b, int keep) {
        JsonArray all = b.coll("customers");
        while (all.size() > keep) all.remove(all.size() - 1);
    }

    private static Reply clashReply(JsonArray clashes) {
        String msg = "The booking clashes with " + clashes.size() + " existing booking" + (clashes.size() == 1 ? "" : "s");
        JsonObject body = errorBody(400, msg);
        body.add("clashes", clashes);
        body.add("doubleclashes", new JsonArray());
        return new Reply(400, msg, body);
    }

    /** Occurrence starts: DAILY / WEEKLY / MONTHLY with interval, ending after count or on until. */
    private static List<LocalDateTime> occurrences(JsonObject rec, LocalDateTime start) {
        List<LocalDateTime> out = new ArrayList<>();
        if (rec == null) {
            out.add(start);
            return out;
        }
        String freq = str(rec, "frequency") == null ? "N" : str(rec, "frequency").toUpperCase();
        // The app sends one-letter codes: D, W, M, S (specific dates: the start and the inclusion dates), N (none:
        // the start, or where the conflicts screen moved it, an exclusion date and an inclusion date).
        freq = freq.equals("D") ? "DAILY" : freq.equals("W") ? "WEEKLY" : freq.equals("M") ? "MONTHLY" : freq;
        long interval = Math.max(1, lng(rec, "interval", 1));
        long count = lng(rec, "count", 0);
        LocalDateTime until = str(rec, "until") == null ? null : time(str(rec, "until")).toLocalDate().plusDays(1).atStartOfDay();
        if (count <= 0 && until == null) count = 10;
        if (freq.equals("S")) count = 1;
        Set<String> excluded = new HashSet<>();
        if (rec.has("exclusiondates") && rec.get("exclusiondates").isJsonArray()) {
            for (JsonElement e : rec.getAsJsonArray("exclusiondates")) excluded.add(e.getAsString().substring(0, 8));
        }
        List<DayOfWeek> days = new ArrayList<>();
        if (rec.has("weekdays") && rec.get("weekdays").isJsonArray()) {
            for (JsonElement e : rec.getAsJsonArray("weekdays")) {
                String w = e.isJsonObject() ? str(e.getAsJsonObject(), "day") : e.getAsString();
                for (DayOfWeek d : DayOfWeek.values()) if (w != null && d.name().startsWith(w.toUpperCase().substring(0, 2))) days.add(d);
            }
        }
        LocalDateTime t = start;
        for (int guard = 0; guard < (freq.equals("N") ? 1 : 1000) && (count <= 0 || out.size() < count); guard++) {
            if (until != null && !t.isBefore(until)) break;
            boolean dayOk = !freq.startsWith("WEEK") || days.isEmpty() || days.contains(t.getDayOfWeek());
            if (dayOk && !excluded.contains(DAY.format(t))) out.add(t);
            if (freq.startsWith("DAY") || freq.startsWith("DAILY")) t = t.plusDays(interval);
            else if (freq.startsWith("MONTH")) t = start.plusMonths(interval * (guard + 1));
            else if (freq.startsWith("WEEK") && !days.isEmpty()) {
                t = t.plusDays(1);
                if (t.getDayOfWeek() == start.getDayOfWeek() && interval > 1) t = t.plusWeeks(interval - 1);
            } else t = t.plusWeeks(interval);
        }
        // Inclusion dates (specific dates, or a clash moved to another time) are occurrences too.
        if (rec.has("inclusiondates") && rec.get("inclusiondates").isJsonArray()) {
            for (JsonElement e : rec.getAsJsonArray("inclusiondates")) if (!out.contains(time(e.getAsString()))) out.add(time(e.getAsString()));
        }
        if (out.isEmpty()) out.add(start);
        return out;
    }

    private static JsonObject newBooking(BackendStandIn b, JsonObject req, LocalDateTime start, JsonObject customer, Long series) {
        JsonObject bk = new JsonObject();
        bk.addProperty("id", b.newId());
        bk.addProperty("type", "offlinebooking");
        bk.addProperty("created", utc(now()));
        bk.add("status", status(STATUS_ACKNOWLEDGED));
        bk.addProperty("confirmationidentifier", Long.toString(Math.abs(java.util.UUID.randomUUID().getMostSignificantBits()) % 2176782336L, 36).toUpperCase());
        bk.add("payments", new JsonArray());
        bk.addProperty("paymentindicator", false);
        bk.addProperty("multisvc", false);
        bk.addProperty("hold", false);
        if (series != null) {
            bk.addProperty("seriesid", series);
            bk.addProperty("seriesmember", true);
            bk.addProperty("recurring", true);
            JsonObject rec = req.getAsJsonObject("recurrence").deepCopy();
            if (rec.has("weekdays") && rec.get("weekdays").isJsonArray()) {
                // The response form lists weekdays as {day, occurrence}.
                JsonArray days = new JsonArray();
                for (JsonElement d : rec.getAsJsonArray("weekdays")) days.add(d.isJsonObject() ? d : obj("day", d.getAsString(), "occurrence", 0));
                rec.add("weekdays", days);
            }
            bk.add("recurrence", rec);
        } else {
            bk.addProperty("recurring", false);
            bk.addProperty("seriesmember", false);
        }
        applyRequest(b, bk, req, start, customer);
        return bk;
    }

    /** Copies the booking fields of a BookingRequestModel onto the booking and recomputes times. */
    private static void applyRequest(BackendStandIn b, JsonObject bk, JsonObject req, LocalDateTime start, JsonObject customer) {
        for (String f : new String[]{"resourceid", "serviceid", "locationid", "spmemo", "specialrequest", "duration",
                "availableduration", "secondduration", "bufferpostduration", "split", "revenue"}) {
            if (req.has(f) && !req.get(f).isJsonNull()) bk.add(f, req.get(f).deepCopy());
        }
        if (str(bk, "resourceid") == null) throw new Reply(400, "A staff member is required");
        JsonObject staff = b.find("resources", "id", str(bk, "resourceid"));
        if (staff == null) throw new Reply(400, "Unknown staff member " + str(bk, "resourceid"));
        JsonObject service = str(bk, "serviceid") == null ? null : b.find("services", "id", str(bk, "serviceid").split(",")[0]);
        if (str(bk, "duration") == null) bk.addProperty("duration", service != null ? str(service, "duration") : "PT30M");
        if (service != null) {
            bk.addProperty("servicename", str(service, "name"));
            if (!bk.has("price") || req.has("serviceid")) bk.addProperty("price", str(service, "price"));
            // A booking's revenue is its service's price unless the request names one.
            if (!req.has("revenue") && (!bk.has("revenue") || req.has("serviceid"))) bk.addProperty("revenue", str(service, "price"));
        }
        bk.addProperty("resourcename", str(staff, "name"));
        if (str(bk, "locationid") == null && b.coll("locations").size() > 0) {
            bk.add("locationid", b.coll("locations").get(0).getAsJsonObject().get("id"));
        }
        if (customer != null) {
            bk.add("customerid", customer.get("id"));
            for (String f : new String[]{"title", "firstname", "lastname", "email", "phone"}) {
                bk.add(f, customer.has(f) ? customer.get(f).deepCopy() : nul());
            }
            bk.addProperty("name", str(customer, "fullname"));
        }
        LocalDateTime end = start.plus(duration(str(bk, "duration")));
        bk.addProperty("starttime", utc(start));
        bk.addProperty("endtime", utc(end));
        bk.addProperty("localstarttime", local(start));
        bk.addProperty("localendtime", local(end));
        bk.addProperty("modified", utc(now()));
        JsonObject t = new JsonObject();
        t.addProperty("id", lng(bk, "id", 0) * 10 + 1);
        t.add("bookingid", bk.get("id"));
        t.addProperty("duration", str(bk, "duration"));
        t.addProperty("overallstarttime", utc(start));
        t.addProperty("slotstarttime", utc(start));
        t.addProperty("slotendtime", utc(end));
        t.addProperty("localoverallstarttime", local(start));
        t.addProperty("localslotstarttime", local(start));
        t.addProperty("localslotendtime", local(end));
        t.add("resourceid", bk.get("resourceid"));
        t.add("locationid", bk.get("locationid"));
        t.addProperty("split", 0);
        JsonArray times = new JsonArray();
        times.add(t);
        bk.add("bookingtimes", times);
    }

    /** Clashes of a booking with other live bookings of its staff member, unless double booking is allowed. */
    private static JsonArray clashesOf(BackendStandIn b, JsonObject bk, JsonObject req) {
        JsonArray out = new JsonArray();
        if (bool(b.doc("settings/doublebooking"), "enabled")) return out;
        String day = str(bk, "localstarttime").substring(0, 8);
        if (req.has("doublebookingdates") && req.get("doublebookingdates").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("doublebookingdates")) if (e.getAsString().startsWith(day)) return out;
        }
        LocalDateTime s = time(str(bk, "localstarttime")), e = time(str(bk, "localendtime"));
        for (JsonObject o : b.select("bookings", o -> o != bk && lng(o, "id", 0) != lng(bk, "id", -1)
                && str(bk, "resourceid").equals(str(o, "resourceid")) && statusId(o) != STATUS_CANCELLED && statusId(o) != 6)) {
            if (overlaps(s, e, time(str(o, "localstarttime")), time(str(o, "localendtime")))) {
                out.add(obj("start", str(bk, "starttime"), "localstart", str(bk, "localstarttime"),
                        "end", str(bk, "endtime"), "localend", str(bk, "localendtime"), "bookingid", lng(o, "id", 0)));
            }
        }
        return out;
    }

    /**
     * PUT bookings/{id}: by the body's fields a status change or cancellation (status), a
     * reschedule or edit (starttime with staff/service), a confirmation resend (sendemail only),
     * a card capture (card token), a Square Point of Sale charge (chargeid / clientchargeid) or adding
     * a customer (names / email / phone).
     */
    private static JsonObject updateBooking(BackendStandIn b, JsonObject bk, JsonObject req) {
        JsonObject original = bk.deepCopy();
        List<JsonObject> targets = new ArrayList<>();
        targets.add(bk);
        String applyto = str(req, "applyto");
        if (applyto != null && bk.has("seriesid") && !bk.get("seriesid").isJsonNull() && !applyto.equalsIgnoreCase("this")
                && !applyto.equalsIgnoreCase("single")) {
            String from = applyto.toLowerCase().startsWith("follow") ? str(bk, "localstarttime") : "";
            for (JsonObject o : b.select("bookings", o -> o != bk && str(bk, "seriesid").equals(str(o, "seriesid"))
                    && str(o, "localstarttime").compareTo(from) >= 0)) targets.add(o);
        }
        if (req.has("status")) {
            for (JsonObject t : targets) {
                t.add("status", status(lng(req, "status", STATUS_ACKNOWLEDGED)));
                t.addProperty("modified", utc(now()));
            }
            if (bool(req, "sendemail")) confirmation(b, bk, lng(req, "status", 0) == STATUS_CANCELLED ? "cancellation" : "bookingupdate");
        } else if (req.has("serviceid") || req.has("resourceid") || (req.has("starttime") && req.has("duration"))) {
            LocalDateTime start = req.has("starttime") ? time(str(req, "starttime")) : time(str(bk, "localstarttime"));
            int customers = b.coll("customers").size();
            JsonObject customer = customerFor(b, req);
            if (customer == null && bk.has("customerid") && !bk.get("customerid").isJsonNull()) {
                customer = b.find("customers", "id", str(bk, "customerid"));
            }
            applyRequest(b, bk, req, start, customer);
            JsonArray clashes = clashesOf(b, bk, req);
            if (clashes.size() > 0) {
                for (String k : new ArrayList<>(bk.keySet())) bk.remove(k);
                merge(bk, original);
                dropNewCustomers(b, customers);
                throw clashReply(clashes);
            }
            takePayment(b, bk, req);
            if (bool(req, "sendemail")) confirmation(b, bk, "bookingupdate");
        } else if (req.has("sendemail") && !req.has("firstname") && !req.has("email")) {
            confirmation(b, bk, "confirmation");
        } else if (req.has("stripetoken")) {
            // A card kept on the booking for later (CreditCardRequestModel): a card entry with no charge.
            ShopRoutes.addPayment(b, bk, 0, "card", false, null, ShopRoutes.card(b, str(req, "stripetoken")));
            bk.addProperty("capturecard", true);
            bk.addProperty("modified", utc(now()));
        } else if (req.has("chargeamount")) {
            // A payment on the booking: by card (token / charge ids) or, with none of them, in cash.
            if (money(req, "chargeamount") <= 0) throw new Reply(400, "A positive amount is required");
            takePayment(b, bk, req);
        } else if (req.has("chargeid") || req.has("clientchargeid")) {
            // A charge the Square Point of Sale app took (its transaction id): a card payment of what the invoice owes.
            JsonObject inv = str(bk, "invoicekey") == null ? null : b.find("invoices", "key", str(bk, "invoicekey"));
            double due = inv == null ? 0 : dbl(ShopRoutes.totals(b, inv), "outstandingamount", 0);
            if (due <= 0) throw new Reply(400, "Nothing is owed on this booking");
            String charge = str(req, "chargeid") != null ? str(req, "chargeid") : str(req, "clientchargeid");
            ShopRoutes.addPayment(b, bk, due, "card", false, null, ShopRoutes.card(b, charge));
            bk.addProperty("modified", utc(now()));
        } else {
            JsonObject customer = customerFor(b, req);
            if (customer == null) throw new Reply(400, "Nothing to change");
            applyRequest(b, bk, obj(), time(str(bk, "localstarttime")), customer);
        }
        JsonObject out = new JsonObject();
        out.add("booking", bk.deepCopy());
        // No originalbooking: every change here is made to the booking itself, so no separate
        // original booking is left (the app would cache one after the booking, under its id).
        out.add("bookingtimes", bk.getAsJsonArray("bookingtimes").deepCopy());
        return out;
    }

    /**
     * A booking request carrying a charge (BookingRequestModel.chargeamount) records the payment:
     * a card payment when it names a card token or a partner's charge (token, chargeid,
     * stripepaymentintentid, clientchargeid), else a cash payment.
     */
    private static void takePayment(BackendStandIn b, JsonObject bk, JsonObject req) {
        double amount = money(req, "chargeamount");
        if (amount <= 0) return;
        String card = null;
        for (String f : new String[]{"token", "chargeid", "stripepaymentintentid", "clientchargeid"}) {
            if (card == null && str(req, f) != null && !str(req, f).isEmpty()) card = str(req, f);
        }
        ShopRoutes.addPayment(b, bk, amount, card == null ? "cash" : "card", false, null, card == null ? null : ShopRoutes.card(b, card));
    }

    private static void confirmation(BackendStandIn b, JsonObject bk, String type) {
        if (bk.has("customerid") && !bk.get("customerid").isJsonNull()) {
            ShopRoutes.communicate(b, lng(bk, "customerid", 0), str(bk, "name"), str(bk, "email"), "email", type,
                    str(bk, "confirmationidentifier"));
        }
    }

    static void seedBookings(BackendStandIn b) {
        JsonElement seeds = b.state().remove("seedbookings");
        if (seeds == null) return;
        for (JsonElement e : seeds.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            LocalDate day = LocalDate.now().plusDays(lng(s, "day", 0));
            s.addProperty("starttime", DAY.format(day) + "T" + str(s, "time") + "L");
            JsonObject bk = createBookings(b, s);
            if (s.has("status")) bk.add("status", status(lng(s, "status", STATUS_ACKNOWLEDGED)));
            if (s.has("type")) bk.add("type", s.get("type"));
        }
    }

    // -------------------------------------------------------------------- availability for new bookings

    private static JsonObject zone(BackendStandIn b) {
        JsonObject tz = b.sp().getAsJsonObject("timezone");
        return tz == null ? obj("id", "UTC", "offsetutc", 0) : tz.deepCopy();
    }

    private static JsonObject staffAvailability(BackendStandIn b, String svcrsc, String loc) {
        JsonArray bookingDates = new JsonArray(), closed = new JsonArray();
        LocalDate today = LocalDate.now();
        for (int i = 0; i < 60; i++) {
            LocalDate d = today.plusDays(i);
            String day = DAY.format(d) + "L";
            if (isClosed(b, d)) closed.add(day);
            else if (timeSlots(b, day, svcrsc, loc).getAsJsonArray("starttimes").size() > 0) bookingDates.add(day);
        }
        JsonObject out = obj("bookingdates", bookingDates, "closeddates", closed, "waitlistdates", closed,
                "waitlistavailable", bool(b.doc("settings/waitlist"), "enabled"));
        out.add("timezone", zone(b));
        return out;
    }

    private static boolean isClosed(BackendStandIn b, LocalDate d) {
        LocalDateTime s = d.atStartOfDay(), e = s.plusDays(1);
        return !b.select("availabilities", a -> isOwner(a, "serviceprovider", b.spId()) && purposeId(a) == 2
                && overlaps(time(str(a, "localstarttime")), time(str(a, "localendtime")), s, e)).isEmpty();
    }

    /** Free 30-minute-step start times on a day within business hours for "serviceId,resourceId". */
    private static JsonObject timeSlots(BackendStandIn b, String dayStr, String svcrsc, String loc) {
        LocalDate day = time(dayStr).toLocalDate();
        String[] parts = svcrsc == null ? new String[0] : svcrsc.split(",");
        JsonObject service = parts.length > 0 ? b.find("services", "id", parts[0]) : null;
        String rid = parts.length > 1 ? parts[1] : null;
        Duration len = duration(service == null ? "PT30M" : str(service, "duration"));
        JsonArray starts = new JsonArray(), ends = new JsonArray();
        if (!isClosed(b, day)) {
            for (JsonElement e : b.sp().has("businesshours") ? b.sp().getAsJsonArray("businesshours") : new JsonArray()) {
                JsonObject h = e.getAsJsonObject();
                if (lng(h, "dayofweek", -1) != day.getDayOfWeek().getValue()) continue;
                LocalDateTime open = day.atTime(java.time.LocalTime.parse(str(h, "starttime").replaceAll("[^0-9]", "").substring(0, 6),
                        java.time.format.DateTimeFormatter.ofPattern("HHmmss")));
                LocalDateTime close = open.plus(duration(str(h, "duration")));
                for (LocalDateTime t = open; !t.plus(len).isAfter(close); t = t.plusMinutes(30)) {
                    final LocalDateTime s = t, en = t.plus(len);
                    boolean busy = !b.select("bookings", o -> (rid == null || "0".equals(rid) || rid.equals(str(o, "resourceid")))
                            && statusId(o) != STATUS_CANCELLED && overlaps(s, en, time(str(o, "localstarttime")), time(str(o, "localendtime")))).isEmpty();
                    if (!busy) {
                        starts.add(local(s));
                        ends.add(local(en));
                    }
                }
            }
        }
        JsonObject out = obj("starttimes", starts, "endtimes", ends);
        out.add("timezone", zone(b));
        return out;
    }

    // -------------------------------------------------------------------- customers

    /** The booking's customer: found by email, phone or name, else created; updated when asked. */
    private static JsonObject customerFor(BackendStandIn b, JsonObject req) {
        String email = str(req, "email"), phone = str(req, "phone");
        String first = str(req, "firstname"), last = str(req, "lastname");
        if (isBlank(email) && isBlank(phone) && isBlank(first) && isBlank(last)) return null;
        JsonObject c = null;
        for (JsonObject o : b.select("customers", o -> true)) {
            if ((!isBlank(email) && email.equalsIgnoreCase(str(o, "email")))
                    || (!isBlank(phone) && phone.equals(str(o, "phone")))
                    || (isBlank(email) && isBlank(phone) && (first + " " + last).trim().equalsIgnoreCase(str(o, "fullname")))) {
                c = o;
                break;
            }
        }
        if (c == null) return customerFrom(b, null, customerFields(req));
        if (bool(req, "updatecustomer")) customerFrom(b, c, customerFields(req));
        return c;
    }

    private static JsonObject customerFields(JsonObject req) {
        JsonObject c = new JsonObject();
        for (String f : new String[]{"title", "firstname", "lastname", "email", "phone", "address", "marketing"}) {
            if (req.has(f) && !req.get(f).isJsonNull()) c.add(f, req.get(f).deepCopy());
        }
        return c;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Creates (existing == null) or edits a customer from a CustomerRequestModel. */
    static JsonObject customerFrom(BackendStandIn b, JsonObject existing, JsonObject req) {
        JsonObject c = existing == null ? new JsonObject() : existing;
        if (existing == null) {
            c.addProperty("id", b.newId());
            c.addProperty("created", utc(now()));
            c.addProperty("deleted", false);
            c.addProperty("blocked", false);
            c.addProperty("noshow", 0);
            c.add("notes", new JsonArray());
        }
        merge(c, req);
        for (String list : new String[]{"emails", "phonenumbers"}) {
            if (c.has(list) && c.get(list).isJsonArray()) {
                for (JsonElement e : c.getAsJsonArray(list)) {
                    if (e.isJsonObject() && lng(e.getAsJsonObject(), "id", 0) == 0) e.getAsJsonObject().addProperty("id", b.newId());
                }
                // A customer's contacts always have one primary: the first, when none is marked.
                JsonArray all = c.getAsJsonArray(list);
                boolean marked = false;
                for (JsonElement e : all) marked |= e.isJsonObject() && bool(e.getAsJsonObject(), "primary");
                if (!marked && all.size() > 0 && all.get(0).isJsonObject()) all.get(0).getAsJsonObject().addProperty("primary", true);
            }
        }
        if (isBlank(str(c, "email")) && c.has("emails") && c.getAsJsonArray("emails").size() > 0) {
            c.addProperty("email", str(c.getAsJsonArray("emails").get(0).getAsJsonObject(), "email"));
        }
        if (isBlank(str(c, "phone")) && c.has("phonenumbers") && c.getAsJsonArray("phonenumbers").size() > 0) {
            c.addProperty("phone", str(c.getAsJsonArray("phonenumbers").get(0).getAsJsonObject(), "number"));
        }
        if (!c.has("emails") && !isBlank(str(c, "email"))) {
            JsonArray emails = new JsonArray();
            emails.add(obj("id", b.newId(), "email", str(c, "email"), "primary", true, "deleted", false));
            c.add("emails", emails);
        }
        if (!c.has("phonenumbers") && !isBlank(str(c, "phone"))) {
            JsonArray phones = new JsonArray();
            phones.add(obj("id", b.newId(), "number", str(c, "phone"), "primary", "true", "deleted", "false"));
            c.add("phonenumbers", phones);
        }
        String full = ((isBlank(str(c, "firstname")) ? "" : str(c, "firstname")) + " "
                + (isBlank(str(c, "lastname")) ? "" : str(c, "lastname"))).trim();
        if (full.isEmpty()) throw new Reply(400, "A customer needs a name");
        c.addProperty("fullname", full);
        c.addProperty("alphabet", full.substring(0, 1).toUpperCase());
        c.addProperty("modified", utc(now()));
        if (existing == null) b.coll("customers").add(c);
        // Bookings show the customer's current name and contact details.
        for (JsonObject bk : b.select("bookings", o -> lng(o, "customerid", -1) == lng(c, "id", 0))) {
            for (String f : new String[]{"firstname", "lastname", "email", "phone"}) bk.add(f, c.has(f) ? c.get(f).deepCopy() : nul());
            bk.addProperty("name", full);
        }
        return c;
    }

    private static JsonObject note(BackendStandIn b, long cid, long nid) {
        JsonObject c = b.require("customers", "id", cid);
        for (JsonElement e : c.has("notes") ? c.getAsJsonArray("notes") : new JsonArray()) {
            if (lng(e.getAsJsonObject(), "id", -1) == nid) return e.getAsJsonObject();
        }
        throw new Reply(404, "Note not found");
    }

    /** Copies the sent fields onto the stored ones, going into nested objects; a null or a missing field keeps what is stored. */
    private static JsonObject mergeNested(JsonObject dst, JsonObject src) {
        for (java.util.Map.Entry<String, JsonElement> e : src.entrySet()) {
            JsonElement v = e.getValue(), old = dst.get(e.getKey());
            if (v.isJsonObject() && old != null && old.isJsonObject()) mergeNested(old.getAsJsonObject(), v.getAsJsonObject());
            else if (!v.isJsonNull()) dst.add(e.getKey(), v.deepCopy());
        }
        return dst;
    }

    /** A customer's notification settings, with the business-wide switches under "global". */
    private static JsonObject customerNotifications(BackendStandIn b, long cid) {
        String key = "customers/" + cid + "/notifications";
        if (!b.documents().has(key)) b.documents().add(key, b.doc("customernotificationdefaults").deepCopy());
        JsonObject d = b.doc(key);
        d.add("global", b.doc("customers/notifications").deepCopy());
        return d;
    }
}
