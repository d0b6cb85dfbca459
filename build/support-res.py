#!/usr/bin/env python3
"""The support library 28 AARs (used by the older version's classes, com.fr.jjw) and their androidx / material
successors hold layouts of the same names (abc_screen_simple, design_layout_snackbar, ...), each naming its own
library's view classes (android.support.v7.widget.ContentFrameLayout vs androidx.appcompat.widget.ContentFrameLayout).
aapt keeps one resource per name, so the support classes would inflate the androidx layouts and fail on a cast.

  support-res.py copy <build dir>   copies those support layouts into <build dir>/support-res as sup_<name> (and
                                    rewrites a support layout's @layout/<name> references to the copies);
  support-res.py r <build dir>      after aapt: in the support packages' R classes, points layout <name> at
                                    sup_<name>, so the support classes inflate their own layouts.
"""
import os
import re
import sys

out = sys.argv[2]
aars = os.path.join(out, 'aar', 'main')
support = sorted(d for d in os.listdir(aars) if d.startswith('com.android.support.'))
others = [d for d in os.listdir(aars) if d.startswith(('androidx.', 'com.google.android.material'))]


def layouts(aar):
    """(config dir, file name) of each layout of an AAR."""
    res = os.path.join(aars, aar, 'res')
    if not os.path.isdir(res):
        return []
    return [(d, f) for d in os.listdir(res) if d.startswith('layout')
            for f in os.listdir(os.path.join(res, d)) if f.endswith('.xml')]


def read(aar, d, f):
    with open(os.path.join(aars, aar, 'res', d, f), encoding='utf-8') as fh:
        return fh.read()


theirs = {f[:-4] for aar in others for d, f in layouts(aar)}
# names to split: a support layout that names a support class and whose name a successor also uses
renamed = {f[:-4] for aar in support for d, f in layouts(aar)
           if f[:-4] in theirs and 'android.support.' in read(aar, d, f)}
# ... and one of a successor's names that includes such a layout
while True:
    ref = re.compile(r'@layout/(' + '|'.join(map(re.escape, sorted(renamed))) + r')\b') if renamed else None
    more = {f[:-4] for aar in support for d, f in layouts(aar)
            if f[:-4] in theirs and f[:-4] not in renamed and ref and ref.search(read(aar, d, f))}
    if not more:
        break
    renamed |= more

if sys.argv[1] == 'copy':
    dest = os.path.join(out, 'support-res')
    for aar in support:
        for d, f in layouts(aar):
            name = f[:-4]
            text = read(aar, d, f)
            if name not in renamed and not (ref and ref.search(text)):
                continue
            # a layout that only refers to split ones keeps its name (support-res comes first for aapt)
            target = 'sup_' + f if name in renamed else f
            os.makedirs(os.path.join(dest, d), exist_ok=True)
            with open(os.path.join(dest, d, target), 'w', encoding='utf-8') as fh:
                fh.write(ref.sub(r'@layout/sup_\1', text) if ref else text)
elif sys.argv[1] == 'r':
    packages = set()
    for aar in support:
        manifest = os.path.join(aars, aar, 'AndroidManifest.xml')
        if os.path.exists(os.path.join(aars, aar, 'R.txt')) and os.path.exists(manifest):
            with open(manifest, encoding='utf-8') as fh:
                m = re.search(r'package="([^"]+)"', fh.read())
            if m:
                packages.add(m.group(1))
    for pkg in sorted(packages):
        path = os.path.join(out, 'generated-sources', 'r', *pkg.split('.'), 'R.java')
        if not os.path.exists(path):
            continue
        with open(path, encoding='utf-8') as fh:
            text = fh.read()
        start = text.index('public static final class layout {')
        end = text.index('}', start)
        block = text[start:end]
        values = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', block))
        for name in renamed:
            if 'sup_' + name in values and name in values:
                block = block.replace('int %s=%s;' % (name, values[name]), 'int %s=%s;' % (name, values['sup_' + name]))
        with open(path, 'w', encoding='utf-8') as fh:
            fh.write(text[:start] + block + text[end:])
