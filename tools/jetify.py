#!/usr/bin/env python3
"""Rewrites the old support-library class names that some served AARs were built against
(android.support.*) to their androidx names, in the constant pools of the class files under
the given folder, as Gradle's jetifier would. usage: jetify.py DIR"""
import os, struct, sys

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/': 'androidx/fragment/app/',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/view/': 'androidx/core/view/',
    'android/support/v4/widget/': 'androidx/core/widget/',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
KEYS = sorted(MAP, key=len, reverse=True)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(s):
    out, i = [], 0
    while i < len(s):
        j = s.find('android/support/', i)
        if j < 0:
            out.append(s[i:]); break
        out.append(s[i:j])
        for k in KEYS:
            if s.startswith(k, j):
                out.append(MAP[k]); i = j + len(k); break
        else:
            out.append('android/support/'); i = j + len('android/support/')
    return ''.join(out)

def fix(path):
    data = open(path, 'rb').read()
    if b'android/support/' not in data:
        return
    n = struct.unpack('>H', data[8:10])[0]
    out, p, idx = [data[:10]], 10, 1
    while idx < n:
        tag = data[p]
        if tag == 1:
            ln = struct.unpack('>H', data[p + 1:p + 3])[0]
            s = data[p + 3:p + 3 + ln].decode('utf-8', 'surrogatepass')
            b = rewrite(s).encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            p += 3 + ln
        else:
            size = SIZES[tag]
            out.append(data[p:p + 1 + size])
            p += 1 + size
            if tag in (5, 6):
                idx += 1
        idx += 1
    out.append(data[p:])
    open(path, 'wb').write(b''.join(out))

for root, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f.endswith('.class'):
            fix(os.path.join(root, f))
