"""Mends the AARs' unpacked values XML where Debian's aapt (v1) reads it otherwise than aapt2 did.

Reads aapt's messages on standard input:
- 'Attribute "X" already defined with incompatible format' (the support library and AndroidX define some attributes
  with other formats): the file named refers to the first definition instead of giving its own;
- 'Attribute "X" has already been defined' (an attribute twice in one declare-styleable): the repeat is dropped.
"""
import re, sys

fix = {}
for m in re.finditer(r'^(\S+?):(\d+): error: Attribute "([\w:]+)" (already defined with incompatible format|has already been defined)',
                     sys.stdin.read(), re.M):
    fix.setdefault(m.group(1), []).append((m.group(3), m.group(4).startswith('already defined')))
def attr(name):
    return re.compile(r'<attr\s[^>]*?name="%s"[^>]*?(/>|>.*?</attr>)' % re.escape(name), re.S)

for path, items in fix.items():
    text = open(path).read()
    parts = re.split(r'(<declare-styleable .*?</declare-styleable>)', text, flags=re.S)
    for name, incompatible in items:
        for i, part in enumerate(parts):
            if i % 2 == 0 and incompatible:  # a top-level definition
                parts[i] = attr(name).sub('', part)
            elif i % 2 == 1:  # inside a styleable: refer to the definition, once
                seen = []
                def one(m):
                    seen.append(1)
                    return '<attr name="%s"/>' % name if len(seen) == 1 else ''
                parts[i] = attr(name).sub(one, part)
    open(path, 'w').write(''.join(parts))
