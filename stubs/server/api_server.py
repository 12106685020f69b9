# Stand-in for the shop's API server (the real one can't be had).
# It serves every path the app asks for from api_data.json, computing each
# answer from the request.  Requests look like GET /?=<path>&key=<value>...
# where the path (empty-named key) and every value are Base64 of UTF-8 text.
# Start: python3 stubs/server/api_server.py [port]   (default 8080)
import base64
import copy
import json
import os
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qsl, urlsplit

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "api_data.json")
with open(DATA_FILE, encoding="utf-8") as f:
    DATA = json.load(f)

favorites = {}  # user -> that user's in-memory favorites list
favorites_lock = threading.Lock()


class Missing(Exception):
    pass


def need(params, key):
    if not params.get(key):
        raise Missing("missing param: " + key)
    return params[key]


def user_favorites(user):
    if user not in favorites:
        favorites[user] = copy.deepcopy(DATA["favorites"])
    return favorites[user]


def agg_class(p):
    return DATA["categories"]


def home_index(p):
    home = dict(DATA["home"])
    user = DATA["users"].get(p.get("user", ""), {})
    home["msg_unread"] = user.get("msg_unread", 0)
    home["signed"] = user.get("signed", 0)
    return home


def brand_list(p):
    page_id = int(need(p, "page_id"))
    brands = [b for b in DATA["brands"] if b["page"] == page_id]
    title = DATA["brand_titles"].get(str(page_id), {"titleText": "Brands"})
    if brands:
        rows = [{"pageId": page_id, "fragmentView": title}]
    else:
        rows = [{"pageId": page_id, "fragmentView": {"titleText": title["titleText"], "subText": "No brands"}}]
    for b in brands:
        item = {k: v for k, v in b.items() if k != "page"}
        rows.append({"pageId": page_id, "item": item})
    return rows


def collect(p):
    with favorites_lock:
        return list(user_favorites(need(p, "user")))


def collect_del(p):
    user = need(p, "user")
    ids = set(i.strip() for i in need(p, "ids").split(","))
    with favorites_lock:
        favorites[user] = [g for g in user_favorites(user) if g["id"] not in ids]
        return list(favorites[user])


def half_rounds(p):
    return DATA["half_rounds"]


def half_goods(p):
    return DATA["half_goods"].get(str(int(need(p, "round_id"))), [])


def snap_tabs(p):
    return DATA["snap_tabs"]


def snap_goods(p):
    return DATA["snap_goods"].get(str(int(need(p, "tab_id"))), [])


ROUTES = {
    "home/agg-class": agg_class,
    "home/index": home_index,
    "brand/list": brand_list,
    "user/collect": collect,
    "user/collect-del": collect_del,
    "half/rounds": half_rounds,
    "half/goods": half_goods,
    "snap/tabs": snap_tabs,
    "snap/goods": snap_goods,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        params = {}
        for k, v in parse_qsl(urlsplit(self.path).query, keep_blank_values=True):
            params[k] = base64.b64decode(v).decode("utf-8")
        route = ROUTES.get(params.pop("", ""))
        if route is None:
            return self.reply(404, {"status": 404, "msg": "unknown path", "data": None})
        try:
            body = {"status": 0, "msg": "ok", "data": route(params)}
        except Missing as e:
            body = {"status": 1, "msg": str(e), "data": None}
        self.reply(200, body)

    def reply(self, code, body):
        raw = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("api stand-in listening on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()
