#!/usr/bin/env python3
"""Writes values/public.xml into the folder given, pinning every resource that src/main/res
defines to its number in the committed R.java, so that aapt's table matches the app's R.
Ids made with @+id in layouts are declared as id items too, as aapt wants for public ids.
Usage: public_xml.py <R.java> <res dir> <output res dir>"""
import os, re, sys
from xml.etree import ElementTree

r_java, res, out = sys.argv[1:4]
ids, kind = {}, None
for line in open(r_java, encoding="utf-8"):
    m = re.search(r"class (\w+) \{", line)
    if m:
        kind = m.group(1)
    m = re.search(r"static final int (\w+)=(-?\d+);", line)
    if m and kind != "styleable":
        ids[(kind, m.group(1))] = int(m.group(2))

VALUE_TYPES = {"string": "string", "color": "color", "dimen": "dimen", "style": "style",
               "attr": "attr", "integer": "integer", "bool": "bool", "array": "array",
               "string-array": "array", "integer-array": "array"}
defined, made_ids = set(), set()
for folder in sorted(os.listdir(res)):
    kind = folder.split("-")[0]
    for name in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, name)
        if kind != "values":
            defined.add((kind, name.split(".")[0]))
        if not name.endswith(".xml"):
            continue
        if kind == "values":
            if name == "public.xml":
                continue
            for el in ElementTree.parse(path).getroot().iter():
                t = el.get("type") if el.tag == "item" else VALUE_TYPES.get(el.tag)
                if t and el.get("name") and (el.tag != "attr" or el.get("format") or len(el)):
                    defined.add((t, el.get("name")))
        made_ids.update(re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()))

defined |= {("id", n) for n in made_ids}
lines = ['<?xml version="1.0" encoding="utf-8"?>', "<!-- Written by tools/public_xml.py at build time. -->", "<resources>"]
lines += ['    <item type="id" name="%s"/>' % n for n in sorted(made_ids)]
missing = []
for kind, name in sorted(defined):
    number = ids.get((kind, name.replace(".", "_")))
    if number is not None:
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, number))
    elif kind != "id":
        missing.append("%s/%s" % (kind, name))
lines.append("</resources>")
if missing:
    print("public_xml: not in R.java, left unpinned: " + ", ".join(missing))
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("\n".join(lines) + "\n")
