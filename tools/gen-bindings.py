#!/usr/bin/env python3
"""Writes a view binding class (package welvifen.app.databinding) for every layout in <res>/layout, in the
form of the committed ones in src/main/java/welvifen/app/databinding, which stay the built copy of theirs.

usage: gen-bindings.py <res dir> <committed bindings dir> <output source root>

One public final field per view with an android:id (camelCase of the id), of the view's class; an <include>
with an id is a field of the included layout's binding type. Fields are in name order, as in the committed ones.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

A = '{http://schemas.android.com/apk/res/android}'
PKG = 'welvifen.app.databinding'
VIEW_PKG = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
            'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}
SKIP_TAGS = {'fragment', 'requestFocus', 'tag'}
KEYWORDS = {'abstract', 'boolean', 'break', 'byte', 'case', 'catch', 'char', 'class', 'continue', 'default', 'do',
            'double', 'else', 'enum', 'final', 'finally', 'float', 'for', 'if', 'import', 'int', 'long', 'new',
            'package', 'private', 'public', 'return', 'short', 'static', 'super', 'switch', 'this', 'throw', 'try',
            'void', 'while', 'rootView', 'id', 'missingId'}


def camel(name, upper_first=False):
    parts = [p for p in re.split(r'[_\W]+', name) if p]
    s = parts[0] + ''.join(p[0].upper() + p[1:] for p in parts[1:])
    return (s[0].upper() if upper_first else s[0].lower()) + s[1:]


def wrap(head, items, tail, indent):
    """Joins items with ', ' after head, breaking lines at 100 columns with a 4-space continuation."""
    lines, cur = [], ' ' * indent + head
    for k, it in enumerate(items):
        piece = it + (', ' if k < len(items) - 1 else tail)
        if len(cur) + len(piece.rstrip().rstrip(',')) > 100 and cur.strip():
            lines.append(cur.rstrip())
            cur = ' ' * (indent + 4) + piece
        else:
            cur += piece
    lines.append(cur.rstrip())
    return lines


def binding_name(layout):
    return camel(layout, True) + 'Binding'


def view_class(tag):
    if '.' in tag:
        return tag
    return VIEW_PKG.get(tag, 'android.widget') + '.' + tag


def view_id(el):
    v = el.get(A + 'id')
    if v and (v.startswith('@+id/') or v.startswith('@id/')):
        return v.split('/', 1)[1]
    return None


def collect(el, out):
    for ch in el:
        if ch.tag in SKIP_TAGS:
            continue
        i = view_id(ch)
        if ch.tag == 'include':
            if i:
                out.append((i, PKG + '.' + binding_name(ch.get('layout').split('/', 1)[1]), True))
            continue
        if i:
            out.append((i, view_class(ch.tag), False))
        collect(ch, out)


def generate(layout, path):
    root = ET.parse(path).getroot()
    cls = binding_name(layout)
    merge = root.tag == 'merge'
    root_type = 'android.view.View' if merge else view_class(root.tag)
    views, seen = [], set()
    if not merge and view_id(root):
        views.append((view_id(root), root_type, 'root'))
    found = []
    collect(root, found)
    for i, t, inc in found:
        if i not in seen and (not views or i != views[0][0]):
            views.append((i, t, 'include' if inc else 'view'))
        seen.add(i)
    fields = sorted(((camel(i) + ('_' if camel(i) in KEYWORDS else ''), i, t, k) for i, t, k in views))

    # imports: simple names where they don't clash
    types = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
             'androidx.annotation.NonNull', 'androidx.viewbinding.ViewBinding', 'welvifen.app.R', root_type}
    if not merge:
        types.add('androidx.annotation.Nullable')
    if fields and any(k != 'root' for _, _, _, k in fields):
        types.add('androidx.viewbinding.ViewBindings')
    types.update(t for _, _, t, _ in fields)
    by_simple = {}
    for t in types:
        by_simple.setdefault(t.rsplit('.', 1)[1], set()).add(t)
    imported = {t for s, ts in by_simple.items() if len(ts) == 1 and s != cls for t in ts}

    def n(t):
        return t.rsplit('.', 1)[1] if t in imported else t

    groups = [[], [], [], []]
    for t in sorted(imported):
        if t.startswith(PKG + '.'):
            continue
        g = 0 if t.startswith('android.') else 1 if t.startswith('androidx.') else 3 if t.startswith('welvifen.') \
            else 2
        groups[g].append('import %s;' % t)
    L = ['package %s;' % PKG, '']
    for g in groups:
        if g:
            L += g + ['']
    L.append('public final class %s implements ViewBinding {' % cls)
    L += ['  @NonNull', '  private final %s rootView;' % n(root_type), '']
    for f, _, t, _ in fields:
        L += ['  @NonNull', '  public final %s %s;' % (n(t), f), '']
    params = ['@NonNull %s rootView' % n(root_type)] + ['@NonNull %s %s' % (n(t), f) for f, _, t, _ in fields]
    L += wrap('private %s(' % cls, params, ') {', 2)
    L.append('    this.rootView = rootView;')
    L += ['    this.%s = %s;' % (f, f) for f, _, _, _ in fields]
    L += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % n(root_type), '    return rootView;', '  }', '']
    if merge:
        L += ['  @NonNull',
              '  public static %s inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {' % cls,
              '    if (parent == null) {', '      throw new NullPointerException("parent");', '    }',
              '    inflater.inflate(R.layout.%s, parent);' % layout, '    return bind(parent);', '  }', '']
    else:
        L += ['  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % cls,
              '    return inflate(inflater, null, false);', '  }', '',
              '  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater,' % cls,
              '      @Nullable ViewGroup parent, boolean attachToParent) {',
              '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
              '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '']
    L += ['  @NonNull', '  public static %s bind(@NonNull View rootView) {' % cls]
    args = [('(%s) rootView' % n(root_type)) if not merge else 'rootView']
    lookups = [x for x in fields if x[3] != 'root']
    body = []
    for f, i, t, k in fields:
        if k == 'root':
            body += ['      %s %s = (%s) rootView;' % (n(t), f, n(t)), '']
            args.append(f)
            continue
        typ = 'View' if k == 'include' else n(t)
        body += ['      id = R.id.%s;' % i, '      %s %s = ViewBindings.findChildViewById(rootView, id);' % (typ, f),
                 '      if (%s == null) {' % f, '        break missingId;', '      }']
        if k == 'include':
            b = 'binding' + f[0].upper() + f[1:]
            body.append('      %s %s = %s.bind(%s);' % (n(t), b, n(t), f))
            args.append(b)
        else:
            args.append(f)
        body.append('')
    ret = wrap('return new %s(' % cls, args, ');', 6)
    if lookups:
        L += ['    // Any missing view breaks out of the block to report its resource name.', '    int id;',
              '    missingId: {'] + body + ret + ['    }',
              '    String missingId = rootView.getResources().getResourceName(id);',
              '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));']
    else:
        L += ['    if (rootView == null) {', '      throw new NullPointerException("rootView");', '    }']
        L += [x[2:] for x in body] + [x[2:] for x in ret]
    L += ['  }', '}', '']
    return cls, '\n'.join(L)


def main():
    res, committed, out = sys.argv[1:4]
    have = {f[:-5] for f in os.listdir(committed) if f.endswith('.java')} if os.path.isdir(committed) else set()
    d = os.path.join(out, *PKG.split('.'))
    os.makedirs(d, exist_ok=True)
    count = 0
    ldir = os.path.join(res, 'layout')
    for f in sorted(os.listdir(ldir)) if os.path.isdir(ldir) else []:
        if not f.endswith('.xml') or binding_name(f[:-4]) in have:
            continue
        cls, src = generate(f[:-4], os.path.join(ldir, f))
        with open(os.path.join(d, cls + '.java'), 'w') as fh:
            fh.write(src)
        count += 1
    print('gen-bindings: %d binding classes' % count)


if __name__ == '__main__':
    main()
