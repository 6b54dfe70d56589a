#!/usr/bin/env python3
"""Replacement for the app's data server, whose hosts can't be had here.

It answers the JSON endpoints that the app's URLs name (get_competition.php, get_itemmall.php,
get_news.php, get_rank.php and the detail endpoints) from data.json beside this file, filtered by
the query, and answers every image URL with placeholder.png. The app reaches it through the JVM's
HTTP proxy setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so the code's URLs stay as
they are and arrive here whole.

    python3 stubs/data_server.py                  serves on DATA_PORT (default 8765) until stopped
    python3 stubs/data_server.py COMMAND [ARG...]  serves while COMMAND runs, exits with its code
"""
import json
import os
import subprocess
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))

DETAILS = ["title", "venue", "perioderegistrasi", "tanggalevent", "technicalmeeting", "registrasi",
           "contactperson", "firstplace", "secondplace", "thirdplace", "informasilainnya", "thumbnailimagetwo"]
ITEM = ["itemdescription", "dayprice", "thirdprice", "weekprice", "monthprice", "itemimage", "itemname"]
STATS = ["damage", "rateoffire", "akurasi", "vrecoil", "hrecoil", "movespeed", "range", "jbullet",
         "weight", "length", "calber", "speed", "magazine"]

# endpoint: (table in data.json, query parameter that picks the records, keys answered)
ENDPOINTS = {
    "get_competition.php": ("competition", None, ["cid", "title", "venue", "perioderegistrasi",
                                                  "thumbnailimageone", "thumbnailimagetwo"]),
    "get_competition_details.php": ("competition", "cid", DETAILS),
    "get_itemmall.php": ("itemmall", "mode", ["iid", "modeview", "itemimage"]),
    "get_itemmall_details.php": ("itemmall", "iid", ITEM),
    "get_itemmall_details_full.php": ("itemmall", "iid", ITEM + STATS),
    "get_news.php": ("news", None, ["title", "content"]),
    "get_rank.php": ("rank", None, ["rank", "exp"]),
}


def picked(record, param, value):
    """Whether a record answers the query: mode names the tabs an item shows in (all: every item);
    the other parameters are the record's id."""
    if param is None:
        return True
    if param == "mode":
        return value == "all" or value in record["modes"]
    return record[param] == value


def answer(path, query):
    """Returns (status, content type, body) for a request's path and query string."""
    name = path.rsplit("/", 1)[-1]
    if name.endswith(".png"):
        with open(os.path.join(HERE, "placeholder.png"), "rb") as f:
            return 200, "image/png", f.read()
    if name not in ENDPOINTS or "/apps/pointblank_exp/" not in path:
        return 404, "text/plain", b"not found"
    table, param, keys = ENDPOINTS[name]
    value = parse_qs(query).get(param, [None])[0] if param else None
    if param and value is None:
        return 400, "text/plain", ("missing " + param).encode()
    with open(os.path.join(HERE, "data.json"), encoding="utf-8") as f:
        records = [r for r in json.load(f)[table] if picked(r, param, value)]
    if param and param != "mode" and not records:
        return 404, "text/plain", ("no %s %s" % (param, value)).encode()
    body = json.dumps([{key: r[key] for key in keys} for r in records])
    return 200, "application/json", body.encode()


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        # Through a proxy setting the request line holds the whole URL; direct requests hold the path.
        url = urlsplit(self.path)
        status, content_type, body = answer(url.path, url.query)
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    server = ThreadingHTTPServer(("127.0.0.1", int(os.environ.get("DATA_PORT", "8765"))), Handler)
    if len(sys.argv) == 1:
        server.serve_forever()
    threading.Thread(target=server.serve_forever, daemon=True).start()
    code = subprocess.call(sys.argv[1:])
    server.shutdown()
    sys.exit(code)


if __name__ == "__main__":
    main()
