"""Rewrites an unpacked library's res/ so that aapt v1 (Android 10) can link it (GUIDE §1).
Applied to the copies under target/ only, never to the project's own res/."""
import os
import re
import sys

root = sys.argv[1]
macros = {}
for dirpath, _, files in os.walk(root):
    for f in files:
        if f.endswith(".xml"):
            text = open(os.path.join(dirpath, f), encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()

for dirpath, _, files in os.walk(root):
    for f in files:
        if not f.endswith(".xml"):
            continue
        path = os.path.join(dirpath, f)
        text = open(path, encoding="utf-8").read()
        new = text
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr [^>]*name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'(<attr )format="[^"]*"\s+(name="android:[^"]+")', r'\1\2', new)
        new = new.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        new = re.sub(r'android:lStar', 'android_lStar', new) if "values" in dirpath else new
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', new)
        for name, value in macros.items():
            new = new.replace("@macro/" + name, value)
        if "/layout" in dirpath:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, "w", encoding="utf-8").write(new)
